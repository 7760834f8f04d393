/*
 * Holds a member's role, rule acceptance, last visit, and separate read and write access states.
 */
package com.calnonia.data.chat_rooms.room.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import java.util.Date

/**
 * Room chains the prefixes, so read columns become member_status_read_value and so on.
 */
data class ChatRoomMemberStatusEmbeddedEntity(

    val role: String,

    @ColumnInfo(name = "rules_accepted")
    val rulesAccepted: Boolean,

    @ColumnInfo(name = "last_visited_at")
    val lastVisitedAt: Date?,

    @Embedded(prefix = "read_")
    val read: ChatRoomMemberStatusReadWriteEmbeddedEntity?,

    @Embedded(prefix = "write_")
    val write: ChatRoomMemberStatusReadWriteEmbeddedEntity?,
)
