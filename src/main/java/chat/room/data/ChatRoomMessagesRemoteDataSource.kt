/*
 * Declares the network operations for chat room messages: paging the history of a room from a
 * cursor, deleting, publishing and moderating a message. Each method suspends and is annotated to
 * throw BaseException, so callers need to catch it.
 */
package chat.room.data

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.chat_room_messages.api.model.response.ChatRoomMessageListResponse
import com.calnonia.data.spaces.api.model.requests.PostMessageRequest
import com.calnonia.model.chat_room.messages.ChatRoomMessage
import com.calnonia.model.message.SyncMessagesSort

interface ChatRoomMessagesRemoteDataSource {

    /**
     * earliestCursor, numberOfMessages and syncMessagesSort together select which slice of the
     * room's history the response holds.
     */
    @Throws(BaseException::class)
    suspend fun getMessages(
        roomId: String,
        earliestCursor: String,
        numberOfMessages: Int,
        syncMessagesSort: SyncMessagesSort,
    ): ChatRoomMessageListResponse

    @Throws(BaseException::class)
    suspend fun deleteMessage(
        roomId: String,
        messageId: String,
    ): EmptyResponse

    @Throws(BaseException::class)
    suspend fun publishMessage(
        roomId: String,
        request: PostMessageRequest,
    ): ChatRoomMessage

    @Throws(BaseException::class)
    suspend fun moderateMessage(
        roomId: String,
        messageId: String,
    ): ChatRoomMessage
}
