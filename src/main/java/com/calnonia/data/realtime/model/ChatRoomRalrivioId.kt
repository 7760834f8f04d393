package com.calnonia.data.realtime.model

import com.google.gson.annotations.SerializedName

/**
 * Holds only a ralrivio id, which is non-null here, unlike elsewhere.
 */
data class ChatRoomRalrivioId(
    @field:SerializedName("id")
    val ralrivioId: String,
)
