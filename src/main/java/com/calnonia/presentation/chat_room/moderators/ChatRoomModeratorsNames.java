/*
 * Holds MODERATOR, a string whose value equals ChatRoomModeratorsKeys.KEY_MODERATOR.
 */
package com.calnonia.presentation.chat_room.moderators;

public final class ChatRoomModeratorsNames {

    public static String MODERATOR = "com.calnonia.presentation.chat_room.moderators.x";
}
