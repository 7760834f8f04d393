/*
 * Request body holding one access mode, which Gson writes as "access_mode".
 */
package com.calnonia.data.chat_rooms.api.model.request

import com.google.gson.annotations.SerializedName

data class ActivateChatRoomRequest(
    @SerializedName("access_mode")
    val accessMode: String
)
