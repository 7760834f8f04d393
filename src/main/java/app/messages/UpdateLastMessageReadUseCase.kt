/*
 * Reports a read message to the server as a channel's last read message, then marks stored
 * messages read up to it. The params carry the section id, an optional message id and the read
 * flag.
 */
package app.messages

import app.common.resultkit.BaseUseCase
import app.message.MessageRepository
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.spaces.api.model.requests.UpdateChannelLastMessageRequest
import spaces.SpacesApi

class UpdateLastMessageReadUseCase(
    private val dataSource: SpacesApi,
    private val messagesLocalDataSource: MessageRepository,
) : BaseUseCase<Unit, UpdateLastMessageReadUseCase.UpdateLastMessageReadParams>() {
    /**
     * A BaseException from the server call propagates, and in that case the local mark step is
     * never reached.
     */
    @Throws(BaseException::class)
    override suspend fun run(params: UpdateLastMessageReadParams) {
        // The server and the stored messages are updated only for a read message with a known id
        if (!params.isRead || params.messageId == null) return
        dataSource.updateLastMessage(
            channelId = params.sectionId,
            request = UpdateChannelLastMessageRequest(
                messageId = params.messageId
            )
        )
        // This runs only after the server call returns, so stored messages are marked read only
        // once the server update succeeds.
        messagesLocalDataSource.markReadUpTo(params.sectionId, params.messageId)
    }

    class UpdateLastMessageReadParams(
        val sectionId: String,
        val messageId: String?,
        val isRead: Boolean
    )
}
