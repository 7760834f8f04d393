/*
 * Optional media details attached to a chat message, read from JSON by Gson, where the JSON key
 * video_source fills videoSource.
 */
package com.calnonia.data.chat_room_messages.api.model

import com.google.gson.annotations.SerializedName

data class ChatRoomMessageExtraApiModel(
    val height: Int?,

    val width: Int?,

    val title: String?,

    @SerializedName("video_source")
    val videoSource: String?,
)
