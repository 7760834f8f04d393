package app.chatroom3

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.model.chat_room.ChatRoom
import com.calnonia.model.chat_room.ChatRoomAccessMode
import com.calnonia.model.chat_room.ChatRoomMemberStatusRole
import com.calnonia.model.chat_room.ReportChatRoomType
import com.calnonia.model.chat_room.member.ChatRoomMember

/**
 * Every call suspends and may throw BaseException. Kotlin does not force callers to catch it, so
 * they must handle it themselves.
 */
interface ChatRoomRemoteDataSource {

    @Throws(BaseException::class)
    suspend fun getModeratorsMembers(roomId: String): List<ChatRoomMember>

    /**
     * Returns the room built from the server response, not from the arguments.
     */
    @Throws(BaseException::class)
    suspend fun updateChatRoom(roomId: String, type: ChatRoomAccessMode, password: String): ChatRoom

    @Throws(BaseException::class)
    suspend fun getBannedMembers(roomId: String): List<ChatRoomMember>

    @Throws(BaseException::class)
    suspend fun getChatRoomMember(roomId: String, member: String): ChatRoomMember

    @Throws(BaseException::class)
    suspend fun getChatRoom(roomId: String): ChatRoom

    @Throws(BaseException::class)
    suspend fun activateChatRoom(roomId: String): EmptyResponse

    @Throws(BaseException::class)
    suspend fun addModerator(roomId: String, moderator: String, member: String): EmptyResponse

    @Throws(BaseException::class)
    suspend fun banMember(roomId: String, moderator: String): EmptyResponse

    @Throws(BaseException::class)
    suspend fun reportChatRoom(roomId: String, moderator: String, type: ReportChatRoomType): EmptyResponse

    /**
     * Takes no room id, so it is not scoped to one room.
     */
    @Throws(BaseException::class)
    suspend fun leaveChatRoom(): EmptyResponse

    @Throws(BaseException::class)
    suspend fun unbanMember(roomId: String, member: String): EmptyResponse

    @Throws(BaseException::class)
    suspend fun removeModerator(roomId: String, member: String): EmptyResponse

    /**
     * Takes no room id: the service deactivates the room of the logged ralrivio.
     */
    @Throws(BaseException::class)
    suspend fun deactivateChatRoom(): EmptyResponse

    /**
     * Makes member a moderator of the room; the role name goes as the moderator argument.
     */
    @Throws(BaseException::class)
    suspend fun addModerator(roomId: String, member: String): EmptyResponse =
        addModerator(roomId, ChatRoomMemberStatusRole.MODERATOR.name, member)

    /**
     * The ban as the chat room asks for it. The service takes no ban type, so type is not sent.
     */
    @Throws(BaseException::class)
    suspend fun banMember(roomId: String, memberId: String, type: String): EmptyResponse =
        banMember(roomId, memberId)
}
