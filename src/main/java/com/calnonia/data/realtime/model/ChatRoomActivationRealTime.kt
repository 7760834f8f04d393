/*
 * Activation state of a room, where accessMode defaults to null when omitted.
 */
package com.calnonia.data.realtime.model

data class ChatRoomActivationRealTime(val roomId: String, val active: Boolean, val accessMode: String? = null)
