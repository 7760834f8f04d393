/*
 * Lifts one member's ban in a room on the server, then stores a fresh copy of the room locally.
 */
package app.chatroom.usecase

import app.chatroom3.ChatRoomLocalDataSource
import app.chatroom3.ChatRoomRemoteDataSource
import app.common.resultkit.BaseUseCase

class UnbanChatRoomMemberUseCase(
    private val dataSource: ChatRoomRemoteDataSource,
    private val localDataSource: ChatRoomLocalDataSource,
) : BaseUseCase<Unit, UnbanChatRoomMemberUseCase.Params>() {
    override suspend fun run(params: Params) {
        dataSource.unbanMember(
            roomId = params.roomId,
            member = params.memberId,
        )
        // The room is read only after the unban call, so the local copy gets the state after the
        // change; reading it first would cache the old state.
        val chatRoom = dataSource.getChatRoom(params.roomId)
        localDataSource.insert(chatRoom)
    }

    class Params(
        val roomId: String,
        val memberId: String,
    )
}
