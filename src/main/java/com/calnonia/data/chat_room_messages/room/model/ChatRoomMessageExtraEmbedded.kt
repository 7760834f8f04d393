/*
 * Holds the same media fields as the API extra model, kept with a stored message.
 */
package com.calnonia.data.chat_room_messages.room.model

data class ChatRoomMessageExtraEmbedded(
    val height: Int?,
    val width: Int?,
    val title: String?,
    val videoSource: String?,
)
