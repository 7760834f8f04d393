/*
 * Fetches the moderator members of one chat room from the remote data source and returns them as
 * the use case result, keyed by the room id in Params.
 */
package app.chatroom.usecase

import com.calnonia.model.chat_room.member.ChatRoomMember
import app.chatroom3.ChatRoomRemoteDataSource
import app.common.resultkit.BaseUseCase

class GetChatRoomMembersUseCase(
    private val dataSource: ChatRoomRemoteDataSource,
) : BaseUseCase<List<ChatRoomMember>, GetChatRoomMembersUseCase.Params>() {
    override suspend fun run(params: Params): List<ChatRoomMember> {
        return dataSource.getModeratorsMembers(params.roomId)
    }

    class Params(
        val roomId: String,
    )
}
