/*
 * Implements the message network operations on top of ChatRoomApi. Listing and deleting return the
 * API response as it is, while publishing and moderating unwrap the message from the response and
 * convert it with ChatRoomMessageApiMapper into a domain ChatRoomMessage.
 */
package chat.room.data

import app.chatroom.mapping.ChatRoomMessageApiMapper
import app.chatroom2.ChatRoomApi
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.chat_room_messages.api.model.response.ChatRoomMessageListResponse
import com.calnonia.data.spaces.api.model.requests.PostMessageRequest
import com.calnonia.model.chat_room.messages.ChatRoomMessage
import com.calnonia.model.message.SyncMessagesSort

class ChatRoomMessagesRemoteDataSourceImpl(
    private val api: ChatRoomApi,
) : ChatRoomMessagesRemoteDataSource {

    @Throws(BaseException::class)
    override suspend fun getMessages(
        roomId: String,
        earliestCursor: String,
        numberOfMessages: Int,
        syncMessagesSort: SyncMessagesSort,
    ): ChatRoomMessageListResponse {
        // The arguments go to syncMessages in the same order the interface receives them.
        return api.syncMessages(roomId, earliestCursor, numberOfMessages, syncMessagesSort)
    }

    @Throws(BaseException::class)
    override suspend fun deleteMessage(roomId: String, messageId: String): EmptyResponse {
        return api.leaveChatRoom(roomId, messageId)
    }

    @Throws(BaseException::class)
    override suspend fun publishMessage(
        roomId: String,
        request: PostMessageRequest,
    ): ChatRoomMessage {
        // The response wraps the created message; only its message field is mapped, so any other
        // response fields are dropped.
        val response = api.postMessage(roomId, request)
        return ChatRoomMessageApiMapper.toMessage(response.message)
    }

    @Throws(BaseException::class)
    override suspend fun moderateMessage(roomId: String, messageId: String): ChatRoomMessage {
        val response = api.getMessage(roomId, messageId)
        return ChatRoomMessageApiMapper.toMessage(response.message)
    }
}
