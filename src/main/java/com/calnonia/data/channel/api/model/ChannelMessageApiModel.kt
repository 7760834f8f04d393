/*
 * Gson decodes one channel message, the type held in ChannelFollowedApiModel.lastMessage, with its
 * optional extra object and created_at and edited_at read as java.util.Date.
 */
package com.calnonia.data.channel.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * referencedMessageId, editedAt and extra are nullable, so a message with no referenced message,
 * no edit or no extra parses with null there.
 */
data class ChannelMessageApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("channel_id")
    val channelId: String,
    @SerializedName("data")
    val data: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("referenced_message_id")
    val referencedMessageId: String?,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("edited_at")
    val editedAt: Date?,
    @SerializedName("extra")
    val extra: ChannelMessageExtraApiModel?
)
