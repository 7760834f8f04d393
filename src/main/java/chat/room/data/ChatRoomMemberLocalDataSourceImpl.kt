/*
 * Implements member local storage by handing each call straight to ChatRoomMemberDao, so insert
 * conflicts and how a replace is applied are decided entirely by the DAO.
 */
package chat.room.data

import app.chat.room.ChatRoomMemberDao
import com.calnonia.data.chat_room_messages.room.model.ChatRoomMemberEntity

class ChatRoomMemberLocalDataSourceImpl(
    private val dao: ChatRoomMemberDao
) : ChatRoomMemberLocalDataSource {

    override fun insertMember(member: ChatRoomMemberEntity): Long {
        return dao.insertMember(member)
    }

    override fun replaceMembers(roomId: String, members: List<ChatRoomMemberEntity>) {
        dao.replaceMembers(roomId, members)
    }
}
