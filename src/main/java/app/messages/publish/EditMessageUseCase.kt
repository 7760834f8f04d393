/*
 * Edits a channel message on the server and mirrors the result locally. run rejects empty text,
 * sends the new text for the given section and message, stores the returned message in the message
 * repository, then maps it to a ChannelMessage for the caller.
 */
package app.messages.publish

import app.common.resultkit.BaseUseCase
import app.message.MessageRepository
import com.calnonia.data.base.api.exception.GenericErrorException
import com.calnonia.data.spaces.api.model.requests.EditMessageRequest
import com.calnonia.model.message.ChannelMessage
import mapper.ChannelMessageMapper
import spaces.SpacesApi

class EditMessageUseCase(
    private val spacesRemoteDataSource: SpacesApi,
    private val messagesLocalDataSource: MessageRepository
) : BaseUseCase<ChannelMessage, EditMessageUseCase.EditMessageParams>() {

    override suspend fun run(params: EditMessageParams): ChannelMessage {
        // Only a zero-length string is rejected, and before any network call; whitespace-only text
        // still goes to the server.
        if (params.text.isEmpty()) throw GenericErrorException()
        val response = spacesRemoteDataSource.editMessage(
            params.sectionId,
            params.messageId,
            EditMessageRequest(
                params.text
            )
        ).message
        response.let {
            // A null localId reaches the mapper as an empty string, and the local insert must
            // finish before the mapped message is returned.
            messagesLocalDataSource.insert(
                ChannelMessageMapper.toMessageEntity(
                    it,
                    params.localId ?: "",
                    true
                )
            )
            return ChannelMessageMapper.toChannelMessage(response)
        }
    }

    class EditMessageParams(
        val sectionId: String,
        val messageId: String,
        val text: String,
        val localId: String?
    )
}
