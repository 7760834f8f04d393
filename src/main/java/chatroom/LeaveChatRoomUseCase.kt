package chatroom

import app.chatroom3.ChatRoomRemoteDataSource
import app.common.resultkit.BaseUseCase

/**
 * Leaves a chat room. The service call takes no room id (see ChatRoomRemoteDataSource.leaveChatRoom),
 * so roomId only names the room the screen is about.
 */
class LeaveChatRoomUseCase(
    private val dataSource: ChatRoomRemoteDataSource,
) : BaseUseCase<Unit, LeaveChatRoomUseCase.Params>() {

    override suspend fun run(params: Params) {
        dataSource.leaveChatRoom()
    }

    class Params(val roomId: String)
}
