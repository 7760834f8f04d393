/*
 * Stores a chat room message that is already in hand into the local store, converting it to an
 * entity with ChatRoomMessageMapper; no remote call is made.
 */
package app.chat.messages

import app.chatroom.mapping.ChatRoomMessageMapper
import app.common.resultkit.BaseUseCase
import chat.room.data.ChatRoomMessageLocalDataSource
import com.calnonia.model.chat_room.messages.ChatRoomMessage

class SaveLocalChatRoomMessageUseCase(
    private val local: ChatRoomMessageLocalDataSource,
) : BaseUseCase<Unit, ChatRoomMessage>() {
    override suspend fun run(message: ChatRoomMessage) {
        local.insertMessage(ChatRoomMessageMapper.toEntity(message))
    }
}
