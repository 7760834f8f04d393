/*
 * Holds one access state, with an optional block reason and block expiry.
 */
package com.calnonia.data.chat_rooms.room.model

import androidx.room.ColumnInfo
import java.util.Date

/**
 * Stored twice per room, once for read access and once for write access.
 */
data class ChatRoomMemberStatusReadWriteEmbeddedEntity(

    val value: String?,

    @ColumnInfo(name = "blocked_reason")
    val blockedReason: String?,

    @ColumnInfo(name = "blocked_until")
    val blockedUntil: Date?,
)
