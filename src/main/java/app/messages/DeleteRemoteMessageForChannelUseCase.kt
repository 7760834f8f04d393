package app.messages

import app.common.resultkit.BaseUseCase
import com.calnonia.data.base.api.exception.BaseException
import spaces.SpacesApi

class DeleteRemoteMessageForChannelUseCase(
    private val spacesRemoteDataSource: SpacesApi
) : BaseUseCase<Unit, DeleteRemoteMessageForChannelUseCase.DeleteRemoteMessageParams>() {
    @Throws(BaseException::class)
    override suspend fun run(params: DeleteRemoteMessageParams) {
        // Clears the channel's last message on the server, with sectionId used as the channel id;
        // failures surface as BaseException
        spacesRemoteDataSource.removeChannelLastMessage(params.sectionId, params.messageId)
    }

    class DeleteRemoteMessageParams(
        val sectionId: String,
        val messageId: String
    )
}
