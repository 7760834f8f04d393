/*
 * Room access to the chat_room table. It can read one room as a column projection, insert or
 * replace a room entity, and empty the table, so a stored room is refreshed by inserting it again.
 */
package app.chatroom4

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calnonia.data.chat_rooms.room.model.ChatRoomDataBaseView
import com.calnonia.data.chat_rooms.room.model.ChatRoomEntity

@Dao
interface ChatRoomDao {

    /**
     * The id is matched with LIKE, so SQLite's case-insensitive ASCII comparison applies. LIMIT 1
     * keeps at most one row, and no match returns null.
     */
    @Query(
        """
        SELECT 
        id,
        spaceId,
        isMainRoom,
        name,
        topic,
        maxPeopleAmount,
        activeUsersCount,
        activeUsersPphAmount,
        isActive,
        isActiveInSpace,
        isOnlyVisibleToSpaceOwners,
        ralrivioVip,
        userVip,
        userBlockedByRalrivio
        FROM chat_room
        WHERE id LIKE :roomId 
        LIMIT 1
        """
    )
    fun getChatRoomView(roomId: String): ChatRoomDataBaseView?


    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insert(chatRoom: ChatRoomEntity): Long

    /**
     * Removes every row. Rows inserted afterwards start from an empty table.
     */
    @Query("DELETE FROM chat_room")
    fun deleteAll()
}
