/*
 * isEnabled() returns true unconditionally, so any check against it always passes.
 */
package com.calnonia.presentation.chat_room.rules.edit;

public final class ChatRoomEditRulesFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
