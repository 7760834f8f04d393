/*
 * Request body reporting a chat message by cause, text and chat_message_id key.
 */
package com.calnonia.data.ralrivio.api.model

import com.google.gson.annotations.SerializedName

data class CalnoNiaMessageReportRequest(
    val cause: String,
    val message: String,
    @SerializedName("chat_message_id")
    val chatMessageId: String
)
