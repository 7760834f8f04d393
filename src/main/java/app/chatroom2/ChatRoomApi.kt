/*
 * Declares the suspend calls for working with a chat room: reading the room, its members,
 * moderators, bans and messages; changing access mode, roles and moderation; posting and reporting
 * messages; and joining or leaving rooms. Every method is a suspend function annotated with
 * @Throws(BaseException::class), so failures reach callers as thrown exceptions rather than as
 * result values. The interface holds no state and sets no call order.
 */
package app.chatroom2

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.chat_room_messages.api.model.response.ChatRoomMessageListResponse
import com.calnonia.data.chat_room_messages.api.model.response.ChatRoomMessageResponse
import com.calnonia.data.chat_rooms.api.model.request.ActivateChatRoomRequest
import com.calnonia.data.chat_rooms.api.model.response.BannedMembersChatRoomResponse
import com.calnonia.data.chat_rooms.api.model.response.ChatRoomMemberResponse
import com.calnonia.data.chat_rooms.api.model.response.ChatRoomResponse
import com.calnonia.data.chat_rooms.api.model.response.ModeratorMembersChatRoomResponse
import com.calnonia.data.spaces.api.model.requests.PostMessageRequest
import com.calnonia.model.chat_room.ChatRoomAccessMode
import com.calnonia.model.chat_room.ReportChatRoomType
import com.calnonia.model.message.SyncMessagesSort

interface ChatRoomApi {

    /**
     * updateAccessMode and updateChatRoom return the same ChatRoomResponse type, so a room read
     * here has the same shape as one returned by an update.
     */
    @Throws(BaseException::class)
    suspend fun getChatRoom(chatRoomId: String): ChatRoomResponse

    /**
     * banRoomMember and unbanRoomMember return EmptyResponse, so this list has to be read again to
     * see the result of a ban change.
     */
    @Throws(BaseException::class)
    suspend fun getBannedMembers(chatRoomId: String): BannedMembersChatRoomResponse

    @Throws(BaseException::class)
    suspend fun getModerators(chatRoomId: String): ModeratorMembersChatRoomResponse

    /**
     * Takes the same arguments and returns the same type as getChatRoomMember.
     */
    @Throws(BaseException::class)
    suspend fun getMember(chatRoomId: String, userId: String): ChatRoomMemberResponse

    /**
     * Requires ownerId, while updateChatRoom takes no owner and allows a null accessMode.
     */
    @Throws(BaseException::class)
    suspend fun updateAccessMode(
        chatRoomId: String,
        accessMode: ChatRoomAccessMode,
        ownerId: String
    ): ChatRoomResponse

    /**
     * role is a plain String, unlike the typed ChatRoomAccessMode in updateAccessMode, so its
     * values are not checked here.
     */
    @Throws(BaseException::class)
    suspend fun updateMemberRole(
        chatRoomId: String,
        memberId: String,
        role: String
    ): EmptyResponse

    /**
     * Calls that only change state return EmptyResponse rather than a model, so callers refetch if
     * they need the new state.
     */
    @Throws(BaseException::class)
    suspend fun kickMember(chatRoomId: String, memberId: String): EmptyResponse

    /**
     * Takes no duration or reason, unlike banRoomMember, whose reason is nullable.
     */
    @Throws(BaseException::class)
    suspend fun muteMember(chatRoomId: String, memberId: String): EmptyResponse

    /**
     * Sends a free-text reason together with a typed category, whereas reportChatMessage takes
     * only the ReportChatRoomType and names that parameter reason.
     */
    @Throws(BaseException::class)
    suspend fun reportChatRoom(
        chatRoomId: String,
        reason: String,
        type: ReportChatRoomType
    ): EmptyResponse

    /**
     * Returns EmptyResponse, while moderateMessage returns the resulting ChatRoomMessageResponse.
     */
    @Throws(BaseException::class)
    suspend fun deleteMessage(chatRoomId: String, messageId: String): EmptyResponse

    @Throws(BaseException::class)
    suspend fun getMessage(chatRoomId: String, messageId: String): ChatRoomMessageResponse

    /**
     * Has the same parameter and return types as publishMessage.
     */
    @Throws(BaseException::class)
    suspend fun postMessage(
        chatRoomId: String,
        requestBody: PostMessageRequest
    ): ChatRoomMessageResponse

    @Throws(BaseException::class)
    suspend fun leaveChatRoom(chatRoomId: String, userId: String): EmptyResponse

    /**
     * lastSyncedPage is a String, not a page number, and is passed on as given.
     */
    @Throws(BaseException::class)
    suspend fun syncMessages(
        chatRoomId: String,
        lastSyncedPage: String,
        itemsPerPage: Int,
        sort: SyncMessagesSort
    ): ChatRoomMessageListResponse

    /**
     * Takes no chat room id argument, so all the data it sends is in ActivateChatRoomRequest.
     */
    @Throws(BaseException::class)
    suspend fun activateChatRoom(requestBody: ActivateChatRoomRequest): EmptyResponse

    /**
     * Unlike leaveChatRoom, this takes no user id.
     */
    @Throws(BaseException::class)
    suspend fun leaveAllChatRooms(): EmptyResponse

    /**
     * Takes no chat room id: the service deactivates the room of the logged ralrivio.
     */
    @Throws(BaseException::class)
    suspend fun deactivateChatRoom(): EmptyResponse

    /*
     * The calls under the names ChatRoomApiImpl gives them, one per ChatRoomApi2 endpoint.
     */

    @Throws(BaseException::class)
    suspend fun getModeratorsMembers(chatRoomId: String): ModeratorMembersChatRoomResponse

    /**
     * Pages from lastKnownMessageId with a limit, where syncMessages uses lastSyncedPage and
     * itemsPerPage. Both methods take a SyncMessagesSort and return ChatRoomMessageListResponse.
     */
    @Throws(BaseException::class)
    suspend fun getChatRoomMessages(chatRoomId: String, lastKnownMessageId: String, limit: Int, sort: SyncMessagesSort): ChatRoomMessageListResponse

    @Throws(BaseException::class)
    suspend fun getChatRoomMember(chatRoomId: String, userId: String): ChatRoomMemberResponse

    @Throws(BaseException::class)
    suspend fun publishMessage(chatRoomId: String, request: PostMessageRequest): ChatRoomMessageResponse

    @Throws(BaseException::class)
    suspend fun banRoomMember(chatRoomId: String, userId: String, reason: String?): EmptyResponse

    @Throws(BaseException::class)
    suspend fun unbanRoomMember(chatRoomId: String, userId: String): EmptyResponse

    @Throws(BaseException::class)
    suspend fun reportChatMessage(chatRoomId: String, messageId: String, reason: ReportChatRoomType): EmptyResponse

    /**
     * accessMode and password are both nullable. The signature does not say which combinations are
     * meaningful.
     */
    @Throws(BaseException::class)
    suspend fun updateChatRoom(chatRoomId: String, accessMode: ChatRoomAccessMode?, password: String?): ChatRoomResponse

    /**
     * The message is given by the parameter named id, and the call returns the message rather than
     * EmptyResponse.
     */
    @Throws(BaseException::class)
    suspend fun moderateMessage(chatRoomId: String, id: String): ChatRoomMessageResponse

    /**
     * Together with removeModerator, this changes the set of moderators that getModerators and
     * getModeratorsMembers read. Both calls return EmptyResponse.
     */
    @Throws(BaseException::class)
    suspend fun addModerator(chatRoomId: String, userId: String): EmptyResponse

    @Throws(BaseException::class)
    suspend fun removeModerator(chatRoomId: String, userId: String): EmptyResponse
}
