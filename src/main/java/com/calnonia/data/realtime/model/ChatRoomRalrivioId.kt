package com.calnonia.data.realtime.model

import R8.c_2

/**
 * Holds only a ralrivio id, which is non-null here, unlike elsewhere.
 */
data class ChatRoomRalrivioId(
    @field:c_2("id")
    val ralrivioId: String,
)
