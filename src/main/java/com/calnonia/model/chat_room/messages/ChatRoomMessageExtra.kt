/*
 * Optional media details for a message; every field may be null.
 */
package com.calnonia.model.chat_room.messages

data class ChatRoomMessageExtra(
    val height: Int?,
    val width: Int?,
    val title: String?,
    val videoSource: String?,
)
