/*
 * Pairs a chat room id with its count of online members.
 */
package com.calnonia.data.chat_rooms.room.model

data class ChatRoomMembersOnlineEntity(
    val id: String,
    val membersOnlineCount: Int
)
