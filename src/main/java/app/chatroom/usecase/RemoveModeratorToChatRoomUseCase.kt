/*
 * Asks the remote data source to take one member's moderator role away in a room; the result is
 * Unit and no local copy is touched.
 */
package app.chatroom.usecase

import app.chatroom3.ChatRoomRemoteDataSource
import app.common.resultkit.BaseUseCase

class RemoveModeratorToChatRoomUseCase(
    private val dataSource: ChatRoomRemoteDataSource,
) : BaseUseCase<Unit, RemoveModeratorToChatRoomUseCase.Params>() {
    override suspend fun run(params: Params) {
        dataSource.removeModerator(params.roomId, params.memberId)
    }

    class Params(
        val roomId: String,
        val memberId: String,
    )
}
