/*
 * Carries one channel message as Gson reads it from JSON, mapping snake_case keys to camelCase
 * properties; the referenced message, edit time and extra may be null.
 */
package com.calnonia.data.spaces.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ChannelMessageApiModel(
    @SerializedName("id") val id: String,
    @SerializedName("channel_id") val channelId: String,
    @SerializedName("data") val data: String,
    @SerializedName("type") val type: String,

    @SerializedName("referenced_message_id") val referencedMessageId: String?,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("edited_at") val editedAt: Date?,
    @SerializedName("extra") val extra: ChannelMessageExtraApiModel?,
) {
    /**
     * True for the type "text" in any letter case, such as "TEXT"; any other type gives false.
     */
    fun textType(): Boolean = type.equals("text", ignoreCase = true)
}
