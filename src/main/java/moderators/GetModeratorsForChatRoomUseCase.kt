package moderators

import app.chatroom3.ChatRoomRemoteDataSource
import app.common.resultkit.BaseUseCase
import com.calnonia.model.chat_room.member.ChatRoomMember

/** The moderators of a chat room, as the server lists them. */
class GetModeratorsForChatRoomUseCase(
    private val dataSource: ChatRoomRemoteDataSource
) : BaseUseCase<List<ChatRoomMember>, GetModeratorsForChatRoomUseCase.Params>() {

    class Params(val roomId: String)

    override suspend fun run(params: Params): List<ChatRoomMember> =
        dataSource.getModeratorsMembers(params.roomId)
}
