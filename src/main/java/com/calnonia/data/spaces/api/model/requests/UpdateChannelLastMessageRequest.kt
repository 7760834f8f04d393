/*
 * Request body naming one message by id, sent under the JSON key message_id.
 */
package com.calnonia.data.spaces.api.model.requests

import com.google.gson.annotations.SerializedName

data class UpdateChannelLastMessageRequest(
    @SerializedName("message_id")
    val messageId: String
)
