package app.chatroom.usecase

import com.calnonia.model.chat_room.ChatRoomAccessMode
import app.chatroom3.ChatRoomLocalDataSource
import app.chatroom3.ChatRoomRemoteDataSource
import app.common.resultkit.BaseUseCase

class UpdateChatRoomUseCase(
    private val remoteDataSource: ChatRoomRemoteDataSource,
    private val localDataSource: ChatRoomLocalDataSource,
) : BaseUseCase<Unit, UpdateChatRoomUseCase.Params>() {
    override suspend fun run(params: Params) {
        val chatRoom =
            remoteDataSource.updateChatRoom(
                roomId = params.roomId,
                newAccessMode = params.accessMode,
                newPassword = params.password
            )
        // Stores the room returned by the update, so the local copy matches what the server
        // returned.
        localDataSource.insert(chatRoom)
    }

    class Params(
        val roomId: String,
        val accessMode: ChatRoomAccessMode? = null,
        val password: String? = null,
    )
}
