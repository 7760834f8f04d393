/*
 * Fetches a single chat room message from the remote source by room ID and message ID, and returns
 * it without writing anything locally.
 */
package app.chat.messages

import app.common.resultkit.BaseUseCase
import chat.room.data.ChatRoomMessagesRemoteDataSource
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.model.chat_room.messages.ChatRoomMessage

class GetRemoteChatRoomMessageUseCase(
    private val remote: ChatRoomMessagesRemoteDataSource,
) : BaseUseCase<ChatRoomMessage, GetRemoteChatRoomMessageUseCase.GetMessageParams>() {
    class GetMessageParams(
        val roomId: String,
        val messageId: String,
    )

    @Throws(BaseException::class)
    override suspend fun run(params: GetMessageParams): ChatRoomMessage {
        /**
         * The message comes from the remote source's moderateMessage call, not from a plain read
         * method.
         */
        return remote.moderateMessage(params.roomId, params.messageId)
    }
}
