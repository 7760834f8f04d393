/*
 * Feature check that always returns true and reads no state.
 */
package com.calnonia.presentation.chat_room.banned;

public final class BannedFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
