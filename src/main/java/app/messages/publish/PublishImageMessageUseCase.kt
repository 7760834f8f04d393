/*
 * Publishes an image message in the same order as audio. The file is uploaded as an image, its URL
 * is posted to the section as an IMAGE message, and the server's reply is stored in the local
 * repository. Width and height go with both the upload and the post.
 */
package app.messages.publish

import app.common.resultkit.BaseUseCase
import app.media.upload.MediaFileApi
import app.message.MessageRepository
import com.calnonia.data.spaces.api.model.requests.PostMessageRequest
import com.calnonia.model.settings.MultipartRequest
import mapper.ChannelMessageMapper
import spaces.SpacesApi

class PublishImageMessageUseCase(
    private val spacesRemoteDataSource: SpacesApi,
    private val mediaDataSource: MediaFileApi,
    private val messagesLocalDataSource: MessageRepository
) : BaseUseCase<Unit, PublishImageMessageUseCase.PublishImageMessageParams>() {

    override suspend fun run(params: PublishImageMessageParams) {
        val mediaFile = mediaDataSource.uploadMediaFile(
            MultipartRequest(
                path = params.path,
                mutipartType = MultipartRequest.Type.IMAGE,
                width = params.width,
                height = params.height
            )
        ).mediaFile
        // The first two arguments are positional and carry the media URL and the type; silent is
        // sent as liveRecommendation.
        val response = spacesRemoteDataSource.postMessage(
            params.sectionId,
            PostMessageRequest(
                mediaFile.url,
                "IMAGE",
                title = params.caption,
                referencedMessageId = params.replyToId,
                width = params.width,
                height = params.height,
                liveRecommendation = params.silent
            )
        )
        messagesLocalDataSource.insert(
            ChannelMessageMapper.toMessageEntity(
                response.message,
                params.threadId ?: "",
                true
            )
        )
    }

    /**
     * Every field except sectionId, path and threadId has a default, so callers must always pass
     * threadId, even as null; silent defaults to false but may be null.
     */
    class PublishImageMessageParams(
        val sectionId: String,
        val path: String,
        val caption: String? = null,
        val replyToId: String? = null,
        val width: Int? = null,
        val height: Int? = null,
        val threadId: String?,
        val silent: Boolean? = false
    )
}
