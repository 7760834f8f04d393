/*
 * Asks the spaces API to delete one message. The params class carries the section id and the
 * message id, which are passed to the API in that order.
 */
package app.messages

import app.common.resultkit.BaseUseCase
import com.calnonia.data.base.api.exception.BaseException
import app.network.SpacesApi

class DeleteRemoteMessageForChannelUseCase(
    private val spacesRemoteDataSource: SpacesApi
) : BaseUseCase<Unit, DeleteRemoteMessageForChannelUseCase.DeleteRemoteMessageParams>() {
    /**
     * A BaseException from the API call propagates out of run.
     */
    @Throws(BaseException::class)
    override suspend fun run(params: DeleteRemoteMessageParams) {
        spacesRemoteDataSource.deleteMessage(params.sectionId, params.messageId)
    }

    class DeleteRemoteMessageParams(
        val sectionId: String,
        val messageId: String
    )
}
