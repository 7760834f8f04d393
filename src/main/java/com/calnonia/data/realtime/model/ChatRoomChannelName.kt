package com.calnonia.data.realtime.model

/**
 * Example: "room-abc-42" gives roomId "42"; "lobby" gives an empty roomId.
 */
data class ChatRoomChannelName(val name: String) {
    // Part of the channel name after the last dash, empty when there is none
    val roomId: String
        get() = name.substringAfterLast("-", "")
}
