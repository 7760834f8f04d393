package com.calnonia.model.chat_room

import java.util.Date

/**
 * Equality compares every field, including the moderatorIds contents and all timestamps, so any
 * change makes two rooms unequal.
 */
data class ChatRoom(
    val id: String,
    val type: ChatRoomType,
    val ownerId: String?,
    val accessMode: ChatRoomAccessMode,
    val name: String,
    val imageUrl: String?,
    val membersCount: Int,
    val membersOnlineCount: Int,
    val ralrivioOnline: Boolean,
    val active: Boolean,
    val lastActivityAt: Date?,
    val rules: String?,
    val moderatorIds: List<String>,

    val memberStatus: ChatRoomMemberStatus?,

    val createdAt: Date?,

    val updatedAt: Date?,
    val activatedAt: Date?,
    val deactivatedAt: Date?,
)
