/*
 * Maps one chat room to a single Room table row. Nested status objects are flattened into prefixed
 * columns of the same row. The id is the key that the members-online relation matches, and
 * lastActivityAt sets the order of the room list.
 */
package com.calnonia.data.chat_rooms.room.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Room stores the Date and List<String> fields only through type converters. memberStatus columns
 * carry the member_status_ prefix, and Room leaves memberStatus null when all of those columns are
 * null.
 */
data class ChatRoomEntity(

    @PrimaryKey
    val id: String,

    val type: String,

    @ColumnInfo(name = "owner_id")
    val ownerId: String?,

    @ColumnInfo(name = "access_mode")
    val accessMode: String?,

    val name: String,

    @ColumnInfo(name = "image_url")
    val imageUrl: String?,

    @ColumnInfo(name = "members_count")
    val membersCount: Int,

    @ColumnInfo(name = "ralrivio_online")
    val ralrivioOnline: Boolean,

    val active: Boolean,

    @ColumnInfo(name = "last_activity_at")
    val lastActivityAt: Date?,

    val rules: String?,

    @ColumnInfo(name = "moderator_ids")
    val moderatorIds: List<String>,

    @Embedded(prefix = "member_status_")
    val memberStatus: ChatRoomMemberStatusEmbeddedEntity?,

    @ColumnInfo(name = "created_at")
    val createdAt: Date?,

    @ColumnInfo(name = "updated_at")
    val updatedAt: Date?,

    @ColumnInfo(name = "activated_at")
    val activatedAt: Date?,

    @ColumnInfo(name = "deactivated_at")
    val deactivatedAt: Date?,
)
