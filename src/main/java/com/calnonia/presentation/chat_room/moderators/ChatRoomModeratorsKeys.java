/*
 * Holds KEY_MODERATOR, a string key with the same value as ChatRoomModeratorsNames.MODERATOR.
 */
package com.calnonia.presentation.chat_room.moderators;

public final class ChatRoomModeratorsKeys {

    public static String KEY_MODERATOR = "com.calnonia.presentation.chat_room.moderators.x";
}
