package com.calnonia.data.chat_rooms.api.model.request

import R8.c_2

/**
 * Both fields default to null, so a caller may set either one alone.
 */
data class UpdateChatRoomRequest(
    @c_2("access_mode")
    val accessMode: String? = null,
    @c_2("rules")
    val rules: String? = null,
)
