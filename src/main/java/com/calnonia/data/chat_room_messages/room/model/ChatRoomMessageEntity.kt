/*
 * Stores one chat message row tied to a room and a sender, with an optional link to another
 * message and optional media details.
 */
package com.calnonia.data.chat_room_messages.room.model

import java.util.Date

data class ChatRoomMessageEntity(
    val id: String,

    val roomId: String,

    val memberId: String,

    val data: String,
    val type: String,
    val referencedMessageId: String?,
    val createdAt: Date,
    val moderatedAt: Date?,

    val extra: ChatRoomMessageExtraEmbedded?
)
