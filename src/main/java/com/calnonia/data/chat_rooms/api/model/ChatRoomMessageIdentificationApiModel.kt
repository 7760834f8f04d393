/*
 * Wraps a single message id under the JSON key id, internal to its module.
 */
package com.calnonia.data.chat_rooms.api.model

import com.google.gson.annotations.SerializedName

internal data class ChatRoomMessageIdentificationApiModel(

    @SerializedName("id")
    val id: String
)
