/*
 * Pairs each chat room row with its members-online row, if one exists, and supplies the query that
 * lists rooms newest activity first.
 */
package com.calnonia.data.chat_rooms.room.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Data base view (joined) for chatRoom entity and membersOnline entity.
 */
data class ChatRoomDataBaseView(
    @Embedded val chatRoom: ChatRoomEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "members_online_id",
    ) val membersOnline: ChatRoomMembersOnlineEntity?
)

/**
 * The LEFT JOIN keeps rooms that have no online row, and GROUP BY returns one row per room. Under
 * SQLite, DESC ordering puts rooms with a null last_activity_at last.
 */
const val CHAT_ROOMS_QUERY = """
        SELECT chat_rooms.*, chat_rooms_members_online.*
        FROM chat_rooms
        LEFT JOIN chat_rooms_members_online ON chat_rooms.id = chat_rooms_members_online.members_online_id
        GROUP BY chat_rooms.id
        ORDER BY chat_rooms.last_activity_at DESC
    """
