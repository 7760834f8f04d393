/*
 * Handles a realtime moderator change by fetching that member of the room again from the remote
 * data source. It then stores the mapped entity locally, so the local member record matches what
 * the server returned.
 */
package app.usecase

import app.common.resultkit.BaseUseCase
import app.chatroom.mapping.ChatRoomMemberMapper
import chat.room.data.ChatRoomMemberLocalDataSource
import app.chatroom3.ChatRoomRemoteDataSource
import com.calnonia.data.realtime.model.ChatRoomModeratorChange

class UpdateModeratorChangeChatRoomUseCase(
    private val chatRoomRemoteDataSource: ChatRoomRemoteDataSource,
    private val chatRoomMessagesMemberLocalDataSource: ChatRoomMemberLocalDataSource
) : BaseUseCase<Unit, UpdateModeratorChangeChatRoomUseCase.Params>() {

    override suspend fun run(params: Params) {
        val change = params.change
        val roomId = change.roomName.roomId

        // An empty room id skips both the fetch and the local write, so local data stays as it
        // was.
        if (roomId.isNotEmpty()) {
            val memberId = change.memberId
            val member = chatRoomRemoteDataSource.getChatRoomMember(roomId, memberId)
            chatRoomMessagesMemberLocalDataSource.insertMember(ChatRoomMemberMapper.toEntity(member))
        }
    }

    class Params(
        val change: ChatRoomModeratorChange
    )
}
