/*
 * Declares local storage for chat room members: inserting one member, or replacing the full member
 * list of a room.
 */
package chat.room.data

import com.calnonia.data.chat_room_messages.room.model.ChatRoomMemberEntity

interface ChatRoomMemberLocalDataSource {

    fun insertMember(member: ChatRoomMemberEntity): Long

    fun replaceMembers(roomId: String, members: List<ChatRoomMemberEntity>)
}
