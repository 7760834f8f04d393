/*
 * Serves chat room data from the network, with one ChatRoomApi call per method. Calls that return
 * data unwrap the response's chat, member or members field and map it to domain models with
 * toChatRoom or ChatRoomMemberApiMapper. The other calls return the API's response as it comes.
 * The class keeps no state and catches nothing, so any exception from the API reaches the caller.
 * Private ChatRoomApi extensions at the end accept the argument names used in the class and
 * forward them to the API's own parameter names.
 */
package app.chatroom3

import app.chatroom2.ChatRoomApi
import app.chatroom.mapping2.toChatRoom
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.chat_rooms.api.model.request.ActivateChatRoomRequest
import com.calnonia.model.chat_room.ChatRoom
import com.calnonia.model.chat_room.ChatRoomAccessMode
import com.calnonia.model.chat_room.ReportChatRoomType
import app.chatroom.mapping.ChatRoomMemberApiMapper
import app.chatroom.mapping.toMember

class ChatRoomRemoteDataSourceImpl(
    private val api: ChatRoomApi,
) : ChatRoomRemoteDataSource {

    /**
     * run makes the mapper the receiver, so its toMember applies to each API member; an empty
     * members list gives an empty result.
     */
    @Throws(BaseException::class)
    override suspend fun getModeratorsMembers(roomId: String) = api
        .getModerators(roomId)
        .members
        .map { ChatRoomMemberApiMapper.run { it.toMember() } }

    @Throws(BaseException::class)
    override suspend fun updateChatRoom(
        roomId: String,
        type: ChatRoomAccessMode,
        password: String,
    ): ChatRoom {
        return api.updateAccessMode(
            roomID = roomId,
            accessMode = type,
            password = password,
        ).chat.toChatRoom()
    }

    @Throws(BaseException::class)
    override suspend fun getBannedMembers(roomId: String) = api
        .getBannedMembers(roomId)
        .members
        .map { ChatRoomMemberApiMapper.run { it.toMember() } }

    /**
     * Unlike the list calls, this response carries a single member, so let maps it directly.
     */
    @Throws(BaseException::class)
    override suspend fun getChatRoomMember(roomId: String, member: String) = api
        .getMember(roomId, member)
        .member
        .let { ChatRoomMemberApiMapper.run { it.toMember() } }

    @Throws(BaseException::class)
    override suspend fun getChatRoom(roomId: String) = api
        .getChatRoom(roomId)
        .chat.toChatRoom()

    @Throws(BaseException::class)
    override suspend fun activateChatRoom(roomId: String) = api
        .activateChatRoom(ActivateChatRoomRequest(accessMode = roomId))

    /**
     * Goes through the extension below, which sends moderator as the role; the interface's
     * two-argument addModerator passes the MODERATOR role name here.
     */
    @Throws(BaseException::class)
    override suspend fun addModerator(roomId: String, moderator: String, member: String) = api
        .updateMemberRole(
            roomId = roomId,
            memberRoleProvider = moderator,
            memberTarget = member,
        )

    @Throws(BaseException::class)
    override suspend fun banMember(roomId: String, moderator: String) = api
        .kickMember(roomId, moderator)

    @Throws(BaseException::class)
    override suspend fun reportChatRoom(roomId: String, moderator: String, type: ReportChatRoomType) = api
        .reportChatRoom(
            roomId = roomId,
            reportedUserId = moderator,
            reportType = type,
        )

    @Throws(BaseException::class)
    override suspend fun leaveChatRoom() = api
        .leaveAllChatRooms()

    @Throws(BaseException::class)
    override suspend fun unbanMember(roomId: String, member: String) = api
        .unbanRoomMember(roomId, member)

    @Throws(BaseException::class)
    override suspend fun removeModerator(roomId: String, member: String) = api
        .muteMember(roomId, member)

    @Throws(BaseException::class)
    override suspend fun deactivateChatRoom() = api
        .deactivateChatRoom()
}

// The service calls under the argument names used above.
private suspend fun ChatRoomApi.updateAccessMode(roomID: String, accessMode: ChatRoomAccessMode, password: String) =
    updateAccessMode(chatRoomId = roomID, accessMode = accessMode, ownerId = password)

/**
 * The order differs from the API's: the second argument becomes role and the third becomes
 * memberId, so (room, "MODERATOR", "m1") sends memberId m1 with role MODERATOR.
 */
private suspend fun ChatRoomApi.updateMemberRole(roomId: String, memberRoleProvider: String, memberTarget: String) =
    updateMemberRole(chatRoomId = roomId, memberId = memberTarget, role = memberRoleProvider)

private suspend fun ChatRoomApi.reportChatRoom(roomId: String, reportedUserId: String, reportType: ReportChatRoomType) =
    reportChatRoom(chatRoomId = roomId, reason = reportedUserId, type = reportType)
