/*
 * Records whether a user is online in the given chat room channel.
 */
package com.calnonia.data.realtime.model

data class ChatRoomUserPresence(
    val channelName: ChatRoomChannelName,
    val userId: String,
    val online: Boolean,
)
