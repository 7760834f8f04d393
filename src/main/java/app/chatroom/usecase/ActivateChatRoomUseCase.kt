/*
 * Activates a chat room through the remote data source, using the access mode the caller chooses.
 */
package app.chatroom.usecase

import app.chatroom3.ChatRoomRemoteDataSource
import app.common.resultkit.BaseUseCase
import com.calnonia.model.chat_room.ChatRoomAccessMode

class ActivateChatRoomUseCase(
    private val dataSource: ChatRoomRemoteDataSource
) : BaseUseCase<Unit, ActivateChatRoomUseCase.ActivateChatRoomParams>() {
    class ActivateChatRoomParams(val accessMode: ChatRoomAccessMode)

    override suspend fun run(params: ActivateChatRoomParams) {
        /**
         * The enum constant's name is sent, so renaming a ChatRoomAccessMode constant changes the
         * value the data source receives.
         */
        dataSource.activateChatRoom(params.accessMode.name)
    }
}
