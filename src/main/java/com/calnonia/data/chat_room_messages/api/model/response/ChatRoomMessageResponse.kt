/*
 * Wraps a single chat message returned in one API response.
 */
package com.calnonia.data.chat_room_messages.api.model.response

import com.calnonia.data.chat_room_messages.api.model.ChatRoomMessageApiModel

class ChatRoomMessageResponse(
    val message: ChatRoomMessageApiModel
)
