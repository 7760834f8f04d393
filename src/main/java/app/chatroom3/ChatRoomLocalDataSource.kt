/*
 * Local chat room storage: insert a room or find one by id.
 */
package app.chatroom3

import com.calnonia.model.chat_room.ChatRoom

interface ChatRoomLocalDataSource {
    fun insert(room: ChatRoom): Long

    fun findById(roomId: String): ChatRoom?
}
