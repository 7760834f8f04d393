/*
 * Holds one chat room message as Gson parses it, linked by id to its room and to the member who
 * sent it.
 */
package com.calnonia.data.chat_room_messages.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The content sits in data as a raw string whose kind is given by type; referencedMessageId,
 * moderatedAt and extra are nullable, while createdAt is declared non-null.
 */
data class ChatRoomMessageApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("room_id")
    val roomId: String,
    @SerializedName("member_id")
    val memberId: String,
    @SerializedName("data")
    val data: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("referenced_message_id")
    val referencedMessageId: String?,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("moderated_at")
    val moderatedAt: Date?,
    @SerializedName("extra")
    val extra: ChatRoomMessageExtraApiModel?,
)
