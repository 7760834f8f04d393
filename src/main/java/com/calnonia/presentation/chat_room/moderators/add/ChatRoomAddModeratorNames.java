/*
 * Holds moderatorsKey, whose value is the same string as ChatRoomAddModeratorKeys.moderatorsKey.
 */
package com.calnonia.presentation.chat_room.moderators.add;

public final class ChatRoomAddModeratorNames {

    public static String moderatorsKey = "com.calnonia.presentation.chat_room.moderators.add.j";
}
