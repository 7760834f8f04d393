/*
 * Immutable record of one member's standing in a chat room, which can be passed on as a Parcelable
 * or Serializable value.
 */
package com.calnonia.model.chat_room

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.util.Date

/**
 * Parcelize generates the parcel code from the constructor properties, and lastVisitedAt, read and
 * write may be null.
 */
@Parcelize
data class ChatRoomMemberStatus(
    val role: ChatRoomMemberStatusRole,
    val rulesAccepted: Boolean,
    val lastVisitedAt: Date?,
    val read: ChatRoomMemberStatusReadWrite?,
    val write: ChatRoomMemberStatusReadWrite?,
) : Parcelable, Serializable
