/*
 * Pairs a members-count payload with its ChatRoomChannelName, which yields the roomId.
 */
package com.calnonia.data.realtime.model

data class ChatRoomMembersCountUpdatedRealtime(val channelName: ChatRoomChannelName, val membersCount: ChatRoomMembersCountUpdated)
