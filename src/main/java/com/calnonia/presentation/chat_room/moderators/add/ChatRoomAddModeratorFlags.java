/*
 * isEnabled always returns true, so checks against it never turn the add-moderator screen off.
 */
package com.calnonia.presentation.chat_room.moderators.add;

public final class ChatRoomAddModeratorFlags {
    public static boolean isEnabled() { return true; }
}
