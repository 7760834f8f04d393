/*
 * Deactivates the chat room through the remote data source; the params are never read, and no room
 * id is passed.
 */
package app.chatroom.usecase

import app.chatroom3.ChatRoomRemoteDataSource
import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams

class DeactivateChatRoomUseCase(
    private val dataSource: ChatRoomRemoteDataSource
) : BaseUseCase<Unit, UseCaseParams>() {
    override suspend fun run(params: UseCaseParams) {
        dataSource.deactivateChatRoom()
    }
}
