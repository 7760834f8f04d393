/*
 * Fetches one chat room member from the remote data source and stores its mapped entity locally.
 * It then returns the fetched member, so the local write finishes before the caller gets the
 * result.
 */
package app.usecase

import app.common.resultkit.BaseUseCase
import app.chatroom.mapping.ChatRoomMemberMapper
import chat.room.data.ChatRoomMemberLocalDataSource
import app.chatroom3.ChatRoomRemoteDataSource
import com.calnonia.model.chat_room.member.ChatRoomMember

class RefreshChatRoomMemberByIdUseCase(
    private val chatRoomRemoteDataSource: ChatRoomRemoteDataSource,
    private val chatRoomMessagesMemberLocalDataSource: ChatRoomMemberLocalDataSource
) : BaseUseCase<ChatRoomMember, RefreshChatRoomMemberByIdUseCase.Params>() {

    override suspend fun run(params: Params): ChatRoomMember {
        val member = chatRoomRemoteDataSource.getChatRoomMember(params.sectionId, params.memberId)
        // If the remote fetch throws, this line is never reached and nothing is written locally.
        chatRoomMessagesMemberLocalDataSource.insertMember(ChatRoomMemberMapper.toEntity(member))
        return member
    }

    class Params(
        val sectionId: String,
        val memberId: String
    )
}
