package com.calnonia.data.chat_room_messages.api.model

import serialization.JsonName
import java.util.Date

/**
 * Type is kept as a raw String. Only referencedMessageId, moderatedAt and extra may be null;
 * createdAt is required.
 */
data class ChatRoomMessageApiModel(
    @JsonName("id")
    val id: String,
    @JsonName("room_id")
    val roomId: String,
    @JsonName("member_id")
    val memberId: String,
    @JsonName("data")
    val data: String,
    @JsonName("type")
    val type: String,
    @JsonName("referenced_message_id")
    val referencedMessageId: String?,
    @JsonName("created_at")
    val createdAt: Date,
    @JsonName("moderated_at")
    val moderatedAt: Date?,
    @JsonName("extra")
    val extra: ChatRoomMessageExtraApiModel?,
)
