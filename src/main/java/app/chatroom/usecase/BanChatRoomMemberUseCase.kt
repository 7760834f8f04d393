/*
 * Bans a member remotely, then fetches the room again and stores it locally so the cached copy
 * reflects the ban.
 */
package app.chatroom.usecase

import app.chatroom3.ChatRoomLocalDataSource
import app.chatroom3.ChatRoomRemoteDataSource
import app.common.resultkit.BaseUseCase

class BanChatRoomMemberUseCase(
    private val dataSource: ChatRoomRemoteDataSource,
    private val localDataSource: ChatRoomLocalDataSource
) : BaseUseCase<Unit, BanChatRoomMemberUseCase.BanMemberParams>() {
    class BanMemberParams(
        val roomId: String,
        val memberId: String,
        val type: String
    )

    override suspend fun run(params: BanMemberParams) {
        dataSource.banMember(params.roomId, params.memberId, params.type)
        /**
         * This runs only after banMember returns; if banMember throws, the local copy stays as it
         * was.
         */
        val chatRoom = dataSource.getChatRoom(params.roomId)
        localDataSource.insert(chatRoom)
    }
}
