/*
 * Update request body; access mode and rules both default to null, so either may be left unset.
 */
package com.calnonia.data.chat_rooms.api.model.request

import com.google.gson.annotations.SerializedName

data class UpdateChatRoomRequest(
    @SerializedName("access_mode")
    val accessMode: String? = null,
    @SerializedName("rules")
    val rules: String? = null,
)
