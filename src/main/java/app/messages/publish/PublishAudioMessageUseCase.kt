/*
 * Sends a voice message in two network steps. The file at the given path is uploaded as audio,
 * then the returned media URL is posted to the section as an AUDIO message with an optional
 * caption and reply target. The server's copy of the message is then saved to the local message
 * repository.
 */
package app.messages.publish

import app.common.resultkit.BaseUseCase
import app.media.upload.MediaFileApi
import app.message.MessageRepository
import com.calnonia.data.spaces.api.model.requests.PostMessageRequest
import com.calnonia.model.settings.MultipartRequest
import mapper.ChannelMessageMapper
import spaces.SpacesApi

class PublishAudioMessageUseCase(
    private val spacesRemoteDataSource: SpacesApi,
    private val mediaDataSource: MediaFileApi,
    private val messagesLocalDataSource: MessageRepository
) : BaseUseCase<Unit, PublishAudioMessageUseCase.PublishAudioMessageParams>() {

    override suspend fun run(params: PublishAudioMessageParams) {
        val mediaFile = mediaDataSource.uploadMediaFile(
            MultipartRequest(
                path = params.path,
                mutipartType = MultipartRequest.Type.AUDIO
            )
        ).mediaFile
        // Posting needs the uploaded file's URL, so it runs only after the upload returns; if the
        // upload throws, nothing is posted or stored.
        val response = spacesRemoteDataSource.postMessage(
            params.sectionId,
            PostMessageRequest(
                data = mediaFile.url,
                type = "AUDIO",
                title = params.caption,
                referencedMessageId = params.replyToId
            )
        )
        // A null threadId is passed to the mapper as an empty string.
        messagesLocalDataSource.insert(
            ChannelMessageMapper.toMessageEntity(
                response.message,
                params.threadId ?: "",
                true
            )
        )
    }

    class PublishAudioMessageParams(
        val sectionId: String,
        val path: String,
        val caption: String?,
        val replyToId: String?,
        val threadId: String?
    )
}
