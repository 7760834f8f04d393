/*
 * Holds moderatorsKey, a string equal to ChatRoomAddModeratorNames.moderatorsKey.
 */
package com.calnonia.presentation.chat_room.moderators.add;

public final class ChatRoomAddModeratorKeys {
    public static String moderatorsKey = "com.calnonia.presentation.chat_room.moderators.add.j";
}
