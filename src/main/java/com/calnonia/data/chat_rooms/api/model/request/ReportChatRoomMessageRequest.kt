package com.calnonia.data.chat_rooms.api.model.request

import R8.c_2

/**
 * Both fields are required; only itemId has a c_2 label, type has none.
 */
data class ReportChatRoomMessageRequest(
    @c_2("item_id")
    val itemId: String,
    val type: String,
)
