package app.messages

import app.chatroom.mapping.toEntity
import app.common.resultkit.BaseUseCase
import chat.room.data.ChatRoomMemberLocalDataSource
import chat.room.data.ChatRoomMessageLocalDataSource
import chat.room.data.ChatRoomMessagesRemoteDataSource
import com.calnonia.model.message.SyncMessagesSort

/**
 * Fetches one page of a chat room's messages, newest first, and stores them with their members.
 * The first page replaces what is stored for the room; an older page (fetchMessagesOlderThan, with
 * the id of the oldest message shown as cursor) is added to it. New rows reach the screens through
 * the local message stream.
 */
class SyncChatRoomMessagesUseCase(
    private val remote: ChatRoomMessagesRemoteDataSource,
    private val localMessages: ChatRoomMessageLocalDataSource,
    private val localMembers: ChatRoomMemberLocalDataSource,
) : BaseUseCase<Unit, SyncChatRoomMessagesUseCase.Params>() {

    override suspend fun run(params: Params) {
        // An empty room id skips all network and database work.
        if (params.sectionId.isEmpty()) return
        val cursor = if (params.fetchMessagesOlderThan) params.latestCreatedAt.orEmpty() else ""
        val response = remote.getMessages(
            roomId = params.sectionId,
            earliestCursor = cursor,
            numberOfMessages = PAGE_SIZE,
            syncMessagesSort = SyncMessagesSort.DESC,
        )
        val members = response.members.map { it.toEntity() }
        val messages = response.messages.map { it.toEntity() }
        if (params.fetchMessagesOlderThan) {
            members.forEach { localMembers.insertMember(it) }
            localMessages.insertMessages(messages)
        } else {
            localMembers.replaceMembers(params.sectionId, members)
            localMessages.replaceMessages(params.sectionId, messages)
        }
    }

    /**
     * sectionId is the chat room's id. latestCreatedAt is read only for an older page.
     */
    class Params(
        val sectionId: String,
        val currentUserId: String?,
        val latestCreatedAt: String? = null,
        val fetchMessagesOlderThan: Boolean = false,
    )

    private companion object {
        const val PAGE_SIZE = 30
    }
}
