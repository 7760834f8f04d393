/*
 * isEnabled returns true unconditionally, so every caller checking it sees the moderators screens
 * as enabled.
 */
package com.calnonia.presentation.chat_room.moderators;

public final class ChatRoomModeratorsFlags {
    public static boolean isEnabled() {
        return true;
    }
}
