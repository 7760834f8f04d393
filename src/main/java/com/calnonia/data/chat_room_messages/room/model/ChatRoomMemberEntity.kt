/*
 * Stores a chat member per room, so one originalId can appear once for each roomId it belongs to.
 */
package com.calnonia.data.chat_room_messages.room.model

import java.util.Date

data class ChatRoomMemberEntity(
    val id: String,

    val originalId: String,

    val roomId: String,

    val name: String,
    val avatarUrl: String,
    val premium: Boolean,
    val ralrivio: Boolean,
    val role: String,
    val bannedAt: Date?
)
