/*
 * Stores and reads rooms through ChatRoomDao, turning domain rooms into entities on insert and
 * room views back into rooms on lookup.
 */
package app.chatroom3

import app.chatroom.mapping2.toChatRoom
import app.chatroom.mapping2.toEntity
import app.chatroom4.ChatRoomDao
import com.calnonia.model.chat_room.ChatRoom

class ChatRoomLocalDataSourceImpl(
    private val dao: ChatRoomDao,
) : ChatRoomLocalDataSource {
    override fun insert(room: ChatRoom): Long = dao.insert(room.toEntity())

    override fun findById(roomId: String): ChatRoom? = dao.getChatRoomView(roomId)?.toChatRoom()
}
