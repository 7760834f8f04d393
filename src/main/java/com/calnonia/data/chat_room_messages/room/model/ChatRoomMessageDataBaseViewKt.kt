/*
 * Holds the SQL that reads every stored chat message together with its member's columns, and fixes
 * the generated Java class name.
 */
@file:JvmName("ChatRoomMessageDataBaseViewKt")

package com.calnonia.data.chat_room_messages.room.model

/**
 * LEFT JOIN keeps messages that have no member row; matching on room too stops a member from
 * another room attaching.
 */
const val CHAT_MESSAGE_ROOMS_QUERY = "\n" +
        "        SELECT chat_rooms_messages.*, chat_rooms_messages_members.*\n" +
        "        FROM chat_rooms_messages\n" +
        "        LEFT JOIN chat_rooms_messages_members ON chat_rooms_messages.member_id = chat_rooms_messages_members.member_original_id" +
        " AND chat_rooms_messages.room_id = chat_rooms_messages_members.member_room_id\n" +
        "    "
