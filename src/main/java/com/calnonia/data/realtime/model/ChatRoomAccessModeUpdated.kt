/*
 * Gson payload mapping JSON keys "id" to sectionId and "access_mode" to accessMode.
 */
package com.calnonia.data.realtime.model

import com.google.gson.annotations.SerializedName

data class ChatRoomAccessModeUpdated(
    @SerializedName("id")
    val sectionId: String,
    @SerializedName("access_mode")
    val accessMode: String
)
