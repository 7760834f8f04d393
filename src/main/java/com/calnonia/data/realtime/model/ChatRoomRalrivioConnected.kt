/*
 * Pairs a ralrivio id with a flag saying whether it is connected.
 */
package com.calnonia.data.realtime.model

data class ChatRoomRalrivioConnected(
    val ralrivioId: String,
    val connected: Boolean,
)
