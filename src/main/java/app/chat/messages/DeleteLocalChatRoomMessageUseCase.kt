/*
 * Removes one chat room message from the local store by its ID; no remote call is made.
 */
package app.chat.messages

import app.common.resultkit.BaseUseCase
import chat.room.data.ChatRoomMessageLocalDataSource

class DeleteLocalChatRoomMessageUseCase(
    private val local: ChatRoomMessageLocalDataSource,
) : BaseUseCase<Unit, String>() {
    override suspend fun run(messageId: String) {
        local.deleteMessage(messageId)
    }
}
