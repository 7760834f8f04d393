/*
 * Request body carrying the edited message content as one data string.
 */
package com.calnonia.data.channel.api.model.requests

data class EditMessageRequest(
    val data: String
)
