/*
 * Declares local storage for chat room messages: batch and single inserts, deletion by message id,
 * replacing the messages of a room, and a Flow of database view rows for one room.
 */
package chat.room.data

import com.calnonia.data.chat_room_messages.room.model.ChatRoomMessageDataBaseView
import com.calnonia.data.chat_room_messages.room.model.ChatRoomMessageEntity
import kotlinx.coroutines.flow.Flow

interface ChatRoomMessageLocalDataSource {

    fun insertMessages(messages: List<ChatRoomMessageEntity>): List<Long>

    fun insertMessage(message: ChatRoomMessageEntity): Long

    fun deleteMessage(msgId: String)

    fun observeMessages(roomId: String): Flow<List<ChatRoomMessageDataBaseView>>

    fun replaceMessages(roomId: String, messages: List<ChatRoomMessageEntity>)
}
