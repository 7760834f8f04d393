package com.calnonia.data.chat_rooms.api.model.response

import R8.c_2

import com.calnonia.data.chat_rooms.api.model.ChatRoomApiModel

/**
 * chats is non-null but recommendedChats is nullable, so callers must handle null as well as
 * empty.
 */
data class ChatRoomsResponse(
    val chats: List<ChatRoomApiModel>,
    @c_2("recommended_chats")
    val recommendedChats: List<ChatRoomApiModel>?,
)
