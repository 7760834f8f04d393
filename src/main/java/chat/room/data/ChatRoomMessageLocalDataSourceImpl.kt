/*
 * Implements message local storage as a thin pass-through to ChatRoomMessageDao; each method
 * forwards its arguments unchanged and hands back the DAO's result.
 */
package chat.room.data

import app.chat.room.ChatRoomMessageDao
import com.calnonia.data.chat_room_messages.room.model.ChatRoomMessageDataBaseView
import com.calnonia.data.chat_room_messages.room.model.ChatRoomMessageEntity
import kotlinx.coroutines.flow.Flow

class ChatRoomMessageLocalDataSourceImpl(
    private val dao: ChatRoomMessageDao
) : ChatRoomMessageLocalDataSource {

    override fun insertMessages(messages: List<ChatRoomMessageEntity>): List<Long> {
        return dao.insertMessages(messages)
    }

    override fun insertMessage(message: ChatRoomMessageEntity): Long {
        return dao.insertMessage(message)
    }

    override fun deleteMessage(msgId: String) {
        // deleteMessage maps onto the DAO's deleteMessageById, keyed only by message id with no
        // room id involved.
        dao.deleteMessageById(msgId)
    }

    override fun observeMessages(roomId: String): Flow<List<ChatRoomMessageDataBaseView>> {
        return dao.observeMessages(roomId)
    }

    override fun replaceMessages(roomId: String, messages: List<ChatRoomMessageEntity>) {
        // This return yields Unit, matching the interface signature.
        return dao.replaceMessages(roomId, messages)
    }
}
