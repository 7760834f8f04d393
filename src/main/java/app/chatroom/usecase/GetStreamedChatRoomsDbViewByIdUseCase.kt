package app.chatroom.usecase

import app.chatroom3.ChatRoomLocalDataSource
import app.common.resultkit.BaseUseCase
import com.calnonia.model.chat_room.ChatRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

/**
 * The stored room as a stream: each collection reads the room from the local data source and
 * emits it, or null when no room with that id is stored.
 */
class GetStreamedChatRoomsDbViewByIdUseCase(
    private val chatRoomLocalDataSource: ChatRoomLocalDataSource,
) : BaseUseCase<Flow<ChatRoom?>, GetStreamedChatRoomsDbViewByIdUseCase.Params>() {

    override suspend fun run(params: Params): Flow<ChatRoom?> = flow {
        emit(chatRoomLocalDataSource.findById(params.roomId))
    }.flowOn(Dispatchers.IO)

    class Params(val roomId: String)
}
