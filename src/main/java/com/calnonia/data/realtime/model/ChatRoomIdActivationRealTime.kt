/*
 * Gson payload where JSON "id" fills roomId and "access_mode" fills accessMode.
 */
package com.calnonia.data.realtime.model

import com.google.gson.annotations.SerializedName

data class ChatRoomIdActivationRealTime(
    @SerializedName("id")
    val roomId: String,
    @SerializedName("access_mode")
    val accessMode: String
)
