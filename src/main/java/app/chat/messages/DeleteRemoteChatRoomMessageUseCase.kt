/*
 * Deletes one message on the remote chat room service, identified by its room ID together with its
 * message ID; the local copy is not touched here.
 */
package app.chat.messages

import app.common.resultkit.BaseUseCase
import chat.room.data.ChatRoomMessagesRemoteDataSource
import com.calnonia.data.base.api.exception.BaseException

class DeleteRemoteChatRoomMessageUseCase(
    private val chatRoomMessagesRemoteDataSource: ChatRoomMessagesRemoteDataSource,
) : BaseUseCase<Unit, DeleteRemoteChatRoomMessageUseCase.DeleteMessageParams>() {
    class DeleteMessageParams(
        val roomId: String,
        val messageId: String,
    )

    /**
     * A failing remote call reaches the caller as a BaseException.
     */
    @Throws(BaseException::class)
    override suspend fun run(params: DeleteMessageParams) {
        chatRoomMessagesRemoteDataSource.deleteMessage(params.roomId, params.messageId)
    }
}
