/*
 * Request body holding a single string field, data.
 */
package com.calnonia.data.channel.api.model

data class ChatEditMessageRequest(
    val data: String
)
