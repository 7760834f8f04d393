package app.chat.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomWarnings
import androidx.room.Transaction
import com.calnonia.data.chat_room_messages.room.model.ChatRoomMessageDataBaseView
import com.calnonia.data.chat_room_messages.room.model.ChatRoomMessageEntity
import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object
 * This interface will allow the application to access the data inside the database
 */
@Dao
interface ChatRoomMessageDao {

    /**
     * This method will create a Message Entity in the Database
     * @param message a ChatRoomMessageEntity object
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertMessage(message: ChatRoomMessageEntity): Long

    /**
     * This method will create multiple Messages Entities in the Database
     * @param message a List of ChatRoomMessageEntity objects
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertMessages(message: List<ChatRoomMessageEntity>): List<Long>

    /**
     * The delete and insert share one transaction, so a failed insert rolls back the delete and
     * observers never see the room empty in between.
     */
    @Transaction
    fun replaceMessages(roomId: String, messages: List<ChatRoomMessageEntity>) {
        // Clearing the room first means rows absent from the new list do not remain.
        deleteByRoomId(roomId)
        // With IGNORE, a later duplicate key in the list is skipped and the first one kept;
        // returned row ids are dropped.
        insertMessages(messages)
    }

    @Query("DELETE FROM chat_room_messages WHERE messageId = :id")
    fun deleteMessageById(id: String)

    /**
     * Removes every message of one room.
     */
    @Query("DELETE FROM chat_room_messages WHERE chatRoomId = :chatRoomId")
    fun deleteByRoomId(chatRoomId: String)
    /**
     * This query will observe all messages of a chat room.
     * @param roomId a String.
     * @return a stream of Lists of ChatRoomMessageDataBaseView.
     */
    @Transaction
    @SuppressWarnings(RoomWarnings.CURSOR_MISMATCH)
    @Query("SELECT * FROM chat_room_messages WHERE chatRoomId = :roomId ORDER BY timestamp DESC")
    fun observeMessages(roomId: String): Flow<List<ChatRoomMessageDataBaseView>>

    /**
     * This query will delete all records from the chat_room_messages table.
     */
    @Query("DELETE FROM chat_room_messages")
    fun deleteAll()
}
