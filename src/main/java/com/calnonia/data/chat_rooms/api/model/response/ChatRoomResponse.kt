/*
 * Response wrapping a single chat room, read from the JSON key "chat".
 */
package com.calnonia.data.chat_rooms.api.model.response

import com.calnonia.data.chat_rooms.api.model.ChatRoomApiModel

data class ChatRoomResponse(
    val chat: ChatRoomApiModel,
)
