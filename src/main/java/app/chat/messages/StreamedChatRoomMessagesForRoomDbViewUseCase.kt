package app.chat.messages

import app.common.resultkit.BaseUseCase
import chat.room.data.ChatRoomMessageLocalDataSource
import com.calnonia.data.chat_room_messages.room.model.ChatRoomMessageDataBaseView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

class StreamedChatRoomMessagesForRoomDbViewUseCase(
    private val local: ChatRoomMessageLocalDataSource,
) : BaseUseCase<Flow<List<ChatRoomMessageDataBaseView>>, String>() {
    override suspend fun run(roomId: String): Flow<List<ChatRoomMessageDataBaseView>> {
        // Only pass on lists in which every entry has both its member and its message loaded
        return local
            .observeMessages(roomId)
            .filter { it.all { message -> message.member != null } }
            .filter { it.all { message -> message.message != null } }
    }
}
