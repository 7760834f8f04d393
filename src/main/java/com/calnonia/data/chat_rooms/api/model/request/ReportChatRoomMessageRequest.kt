package com.calnonia.data.chat_rooms.api.model.request

import com.google.gson.annotations.SerializedName

/**
 * Both fields are required; only itemId has a SerializedName label, type has none.
 */
data class ReportChatRoomMessageRequest(
    @SerializedName("item_id")
    val itemId: String,
    val type: String,
)
