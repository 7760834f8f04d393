/*
 * isEnabled() returns true on every call, and nothing here can switch it off.
 */
package com.calnonia.presentation.chat_room.profile;

public final class ChatRoomProfileFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
