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
    ) {
        // The forms the room screens build: a new access mode for a space's room, or new rules,
        // which travel in the password field (the update request's second field is the rules).
        constructor(spaceId: String, accessMode: ChatRoomAccessMode) : this(roomId = spaceId, accessMode = accessMode)

        constructor(roomId: String, rules: String) : this(roomId = roomId, password = rules)
    }
}

// The update with nothing left out: an unset access mode goes as UNDEFINED, unset rules as empty.
private suspend fun ChatRoomRemoteDataSource.updateChatRoom(
    roomId: String,
    newAccessMode: ChatRoomAccessMode?,
    newPassword: String?,
) = updateChatRoom(roomId, newAccessMode ?: ChatRoomAccessMode.UNDEFINED, newPassword.orEmpty())
