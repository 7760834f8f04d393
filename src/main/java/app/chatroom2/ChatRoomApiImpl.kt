/*
 * Adapts the ChatRoomApi contract onto the injected ChatRoomApi2 service: each method either wraps
 * one service call in BaseApi's callApi or forwards to another method of this class. The first
 * group turns domain arguments into what the service takes, such as enum names as strings and
 * request bodies built from ids. The second group exposes those same calls under the names the
 * data sources use, so each of them ends in exactly one callApi-wrapped service call. The class
 * keeps no state beyond the service reference.
 */
package app.chatroom2

import app.data.base.BaseApi
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.chat_room_messages.api.model.response.ChatRoomMessageListResponse
import com.calnonia.data.chat_room_messages.api.model.response.ChatRoomMessageResponse
import com.calnonia.data.chat_rooms.api.model.request.ActivateChatRoomRequest
import com.calnonia.data.chat_rooms.api.model.request.AddModeratorChatRoomMemberRequest
import com.calnonia.data.chat_rooms.api.model.request.BanChatRoomMemberRequest
import com.calnonia.data.chat_rooms.api.model.request.ReportChatRoomMessageRequest
import com.calnonia.data.chat_rooms.api.model.request.UpdateChatRoomRequest
import com.calnonia.data.chat_rooms.api.model.response.BannedMembersChatRoomResponse
import com.calnonia.data.chat_rooms.api.model.response.ChatRoomMemberResponse
import com.calnonia.data.chat_rooms.api.model.response.ChatRoomResponse
import com.calnonia.data.chat_rooms.api.model.response.ModeratorMembersChatRoomResponse
import com.calnonia.data.spaces.api.model.requests.PostMessageRequest
import com.calnonia.model.chat_room.ChatRoomAccessMode
import com.calnonia.model.chat_room.ReportChatRoomType
import com.calnonia.model.message.SyncMessagesSort

/**
 * The service is the only field and is never reassigned, so every call made through one instance
 * reaches the same ChatRoomApi2.
 */
class ChatRoomApiImpl(
    private val service: ChatRoomApi2,
) : BaseApi(), ChatRoomApi {
    @Throws(BaseException::class)
    override suspend fun getModeratorsMembers(chatRoomId: String): ModeratorMembersChatRoomResponse = callApi {
        service.getModerators(chatRoomId)
    }

    @Throws(BaseException::class)
    override suspend fun getBannedMembers(chatRoomId: String): BannedMembersChatRoomResponse = callApi {
        service.getBannedMembers(chatRoomId)
    }

    @Throws(BaseException::class)
    override suspend fun getChatRoomMessages(chatRoomId: String, lastKnownMessageId: String, limit: Int, sort: SyncMessagesSort): ChatRoomMessageListResponse = callApi {
        // sort goes out as the constant's name string, so renaming a SyncMessagesSort constant
        // changes the value the service receives.
        service.getMessages(chatRoomId, lastKnownMessageId, limit, sort.name)
    }

    @Throws(BaseException::class)
    override suspend fun getChatRoomMember(chatRoomId: String, userId: String): ChatRoomMemberResponse = callApi {
        service.getMember(chatRoomId, userId)
    }

    @Throws(BaseException::class)
    override suspend fun getChatRoom(chatRoomId: String): ChatRoomResponse = callApi {
        // The room id is passed straight through; no check is made here for empty or blank ids.
        service.getChatRoom(chatRoomId)
    }

    @Throws(BaseException::class)
    override suspend fun activateChatRoom(request: ActivateChatRoomRequest): EmptyResponse = callApi {
        // The request object is forwarded as given; nothing in it is read or changed here.
        service.activateChatRoom(request)
    }

    @Throws(BaseException::class)
    override suspend fun deleteMessage(chatRoomId: String, confirmationCode: String): EmptyResponse = callApi {
        // The second argument is named confirmationCode here, and leaveChatRoom below reaches this
        // same service call with a user id in that position.
        service.deleteMessage(chatRoomId, confirmationCode)
    }

    @Throws(BaseException::class)
    override suspend fun publishMessage(chatRoomId: String, request: PostMessageRequest): ChatRoomMessageResponse = callApi {
        service.postMessage(chatRoomId, request)
    }

    @Throws(BaseException::class)
    override suspend fun banRoomMember(chatRoomId: String, userId: String, reason: String?): EmptyResponse = callApi {
        // The user id moves into a BanChatRoomMemberRequest body together with the optional
        // reason, which may be null, while the room id stays a separate argument.
        service.banMember(chatRoomId, BanChatRoomMemberRequest(userId, reason))
    }

    @Throws(BaseException::class)
    override suspend fun unbanRoomMember(chatRoomId: String, userId: String): EmptyResponse = callApi {
        // Unlike banRoomMember, no request body is built: the user id is passed directly.
        service.unbanMember(chatRoomId, userId)
    }

    @Throws(BaseException::class)
    override suspend fun reportChatMessage(chatRoomId: String, messageId: String, reason: ReportChatRoomType): EmptyResponse = callApi {
        // The report type is sent by its enum name string inside the request body, alongside the
        // message id.
        service.reportMessage(chatRoomId, ReportChatRoomMessageRequest(messageId, reason.name))
    }

    @Throws(BaseException::class)
    override suspend fun deactivateChatRoom(): EmptyResponse = callApi {
        // No room id is sent; the service call has no parameter to identify a room.
        service.deactivateChatRoom()
    }

    @Throws(BaseException::class)
    override suspend fun updateChatRoom(chatRoomId: String, accessMode: ChatRoomAccessMode?, password: String?): ChatRoomResponse = callApi {
        // accessMode?.name gives null when no mode is given, so either field of the request may be
        // null and both are sent as they are.
        service.updateChatRoom(chatRoomId, UpdateChatRoomRequest(accessMode?.name, password))
    }

    @Throws(BaseException::class)
    override suspend fun moderateMessage(chatRoomId: String, id: String): ChatRoomMessageResponse = callApi {
        service.moderateMessage(chatRoomId, id)
    }

    @Throws(BaseException::class)
    override suspend fun addModerator(chatRoomId: String, userId: String): EmptyResponse = callApi {
        // The user id is wrapped in a request body here, whereas removeModerator passes it as a
        // plain argument.
        service.addModerator(chatRoomId, AddModeratorChatRoomMemberRequest(userId))
    }

    @Throws(BaseException::class)
    override suspend fun removeModerator(chatRoomId: String, userId: String): EmptyResponse = callApi {
        service.removeModerator(chatRoomId, userId)
    }

    /*
     * The ChatRoomApi calls under the names the data sources use, each on the endpoint the data
     * source means by it (see ChatRoomRemoteDataSourceImpl and ChatRoomMessagesRemoteDataSourceImpl).
     */

    @Throws(BaseException::class)
    override suspend fun getModerators(chatRoomId: String): ModeratorMembersChatRoomResponse = getModeratorsMembers(chatRoomId)

    /**
     * Each alias below calls a method above, so the request still goes through callApi once,
     * inside the delegated method rather than a second time.
     */
    @Throws(BaseException::class)
    override suspend fun getMember(chatRoomId: String, userId: String): ChatRoomMemberResponse = getChatRoomMember(chatRoomId, userId)

    /** ownerId carries the room password, as ChatRoomRemoteDataSourceImpl.updateChatRoom passes it. */
    @Throws(BaseException::class)
    override suspend fun updateAccessMode(chatRoomId: String, accessMode: ChatRoomAccessMode, ownerId: String): ChatRoomResponse =
        updateChatRoom(chatRoomId, accessMode, ownerId)

    /** Makes memberId a moderator (the only role the service sets). */
    @Throws(BaseException::class)
    override suspend fun updateMemberRole(chatRoomId: String, memberId: String, role: String): EmptyResponse =
        addModerator(chatRoomId, memberId)

    /** Bans the member; no ban type is sent. */
    @Throws(BaseException::class)
    override suspend fun kickMember(chatRoomId: String, memberId: String): EmptyResponse =
        banRoomMember(chatRoomId, memberId, null)

    /** Takes the member's moderator role away (ChatRoomRemoteDataSourceImpl.removeModerator). */
    @Throws(BaseException::class)
    override suspend fun muteMember(chatRoomId: String, memberId: String): EmptyResponse =
        removeModerator(chatRoomId, memberId)

    /** Reports the item whose id is reason, with type as the report type. */
    @Throws(BaseException::class)
    override suspend fun reportChatRoom(chatRoomId: String, reason: String, type: ReportChatRoomType): EmptyResponse =
        reportChatMessage(chatRoomId, reason, type)

    /** Moderates the message (ChatRoomMessagesRemoteDataSourceImpl.moderateMessage). */
    @Throws(BaseException::class)
    override suspend fun getMessage(chatRoomId: String, messageId: String): ChatRoomMessageResponse =
        moderateMessage(chatRoomId, messageId)

    /**
     * A plain rename of publishMessage; the request body is forwarded unchanged.
     */
    @Throws(BaseException::class)
    override suspend fun postMessage(chatRoomId: String, requestBody: PostMessageRequest): ChatRoomMessageResponse =
        publishMessage(chatRoomId, requestBody)

    /** Deletes the message whose id is userId (ChatRoomMessagesRemoteDataSourceImpl.deleteMessage). */
    @Throws(BaseException::class)
    override suspend fun leaveChatRoom(chatRoomId: String, userId: String): EmptyResponse = callApi {
        // This calls the service directly rather than deleteMessage, but it reaches the same
        // endpoint with the same arguments.
        service.deleteMessage(chatRoomId, userId)
    }

    /**
     * lastSyncedPage is passed as lastKnownMessageId and itemsPerPage as limit, so the page value
     * must hold a message id for the query to match.
     */
    @Throws(BaseException::class)
    override suspend fun syncMessages(chatRoomId: String, lastSyncedPage: String, itemsPerPage: Int, sort: SyncMessagesSort): ChatRoomMessageListResponse =
        getChatRoomMessages(chatRoomId, lastSyncedPage, itemsPerPage, sort)

    /**
     * The service has no leave call; the one room call without a room id is the deactivation of
     * the caller's own room.
     */
    @Throws(BaseException::class)
    override suspend fun leaveAllChatRooms(): EmptyResponse = callApi {
        // This is the same service call as deactivateChatRoom, wrapped in its own callApi.
        service.deactivateChatRoom()
    }
}
