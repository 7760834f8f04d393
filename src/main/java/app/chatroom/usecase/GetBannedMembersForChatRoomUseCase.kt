/*
 * Fetches a room's banned members from the remote data source and returns them with the newest ban
 * first.
 */
package app.chatroom.usecase

import app.chatroom3.ChatRoomRemoteDataSource
import app.common.resultkit.BaseUseCase
import com.calnonia.model.chat_room.member.ChatRoomMember

class GetBannedMembersForChatRoomUseCase(
    private val dataSource: ChatRoomRemoteDataSource
) : BaseUseCase<List<ChatRoomMember>, GetBannedMembersForChatRoomUseCase.GetBannedMembersParams>() {

    class GetBannedMembersParams(val roomId: String)

    companion object {
        /** The params under the short name the room profile screens use. */
        fun Params(roomId: String) = GetBannedMembersParams(roomId)
    }

    override suspend fun run(params: GetBannedMembersParams): List<ChatRoomMember> {
        // sortedWith is stable, so members with equal bannedAt keep the order the data source
        // returned.
        return dataSource.getBannedMembers(params.roomId).sortedWith(BannedAtComparator())
    }

    // Orders members by bannedAt, most recent first
    class BannedAtComparator : Comparator<ChatRoomMember> {
        override fun compare(o1: ChatRoomMember, o2: ChatRoomMember): Int {
            // Swapping the arguments sorts newest first; compareValues ranks a null bannedAt, if
            // one occurs, lowest, so those members sort last.
            return compareValues(o2.bannedAt, o1.bannedAt)
        }
    }
}
