package app.chat.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.calnonia.data.chat_room_messages.room.model.ChatRoomMemberEntity

/**
 * Data Access Object
 * This interface will allow the application to access the data inside the database
 */
@Dao
interface ChatRoomMemberDao {

    /**
     * This method will create a ChatRoom Member Entity in the Database
     * @param message a ChatRoomMemberEntity object
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertMember(message: ChatRoomMemberEntity): Long

    /**
     * This method will create multiple Members Entities in the Database
     * @param message a List of ChatRoomMemberEntity object
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertMembers(message: List<ChatRoomMemberEntity>): List<Long>

    /**
     * One transaction, so either all new members are stored or none.
     */
    @Transaction
    fun replaceMembers(roomId: String, chats: List<ChatRoomMemberEntity>) {
        // Clearing the room first means members absent from the new list do not remain and changed
        // rows are stored anew; returned row ids are dropped.
        deleteByRoomId(roomId)
        insertMembers(chats)
    }

    /**
     * Removes every member row of one room.
     */
    @Query("DELETE FROM chat_rooms_messages_members WHERE member_room_id = :roomId")
    fun deleteByRoomId(roomId: String)

    /**
     * This query will delete all records from the chat_room_members table.
     */
    @Query("DELETE FROM chat_room_members")
    fun deleteAll()
}
