/*
 * Moderator change event holding a room channel, a member id and an added flag.
 */
package com.calnonia.data.realtime.model

data class ChatRoomModeratorChange(val roomName: ChatRoomChannelName, val memberId: String, val added: Boolean)
