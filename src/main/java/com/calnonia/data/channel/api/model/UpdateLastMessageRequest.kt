/*
 * Request body giving the last read message's id and timestamp under snake_case JSON keys.
 */
package com.calnonia.data.channel.api.model

import com.google.gson.annotations.SerializedName

data class UpdateLastMessageRequest(
    @SerializedName("last_read_message_id")
    val lastReadMessageId: String,
    @SerializedName("last_read_message_timestamp")
    val lastReadMessageTimestamp: Long
)
