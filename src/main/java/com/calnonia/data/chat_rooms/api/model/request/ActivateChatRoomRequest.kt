package com.calnonia.data.chat_rooms.api.model.request

import R8.c_2

/**
 * Carries only the access mode, and it is required here, unlike in UpdateChatRoomRequest.
 */
data class ActivateChatRoomRequest(
    @c_2("access_mode")
    val accessMode: String
)
