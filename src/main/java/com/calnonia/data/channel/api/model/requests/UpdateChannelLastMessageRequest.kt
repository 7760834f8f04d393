/*
 * Request body sending one message ID under the message_id key.
 */
package com.calnonia.data.channel.api.model.requests

import com.google.gson.annotations.SerializedName

data class UpdateChannelLastMessageRequest(
    @SerializedName("message_id")
    val messageId: String
)
