/*
 * Publishes a video in three ordered steps: it uploads the file as a multipart video, posts a
 * VIDEO message whose data is the uploaded file's URL, and inserts the message the server returns
 * into local storage as delivered. The post cannot be built until the upload has returned its URL,
 * and the local insert uses only the post's response. Width and height from the input go to both
 * the upload request and the message. The companion's Params builds an input with no section id or
 * reply target, in the argument order the video recorder uses.
 */
package app.messages.publish

import app.common.resultkit.BaseUseCase
import app.media.upload.MediaFileApi
import app.message.MessageRepository
import com.calnonia.data.spaces.api.model.requests.PostMessageRequest
import com.calnonia.model.message.VideoSourceType
import com.calnonia.model.settings.MultipartRequest
import mapper.toMessageEntity
import spaces.SpacesApi

class PublishVideoMessageUseCase(
    private val spacesRemoteDataSource: SpacesApi,
    private val mediaDataSource: MediaFileApi,
    private val messagesLocalDataSource: MessageRepository,
) : BaseUseCase<Unit, PublishVideoMessageUseCase.PublishVideoMessageInput>() {

    override suspend fun run(params: PublishVideoMessageInput) {
        val requestMedia = MultipartRequest(
            path = params.path,
            mutipartType = MultipartRequest.Type.VIDEO,
            width = params.width,
            height = params.height,
        )
        val response =
            mediaDataSource.uploadMediaFile(request = requestMedia)

        // The message content is the server-side URL from the upload, and the video source is sent
        // as the enum's name.
        val body = PostMessageRequest(
            data = response.mediaFile.url,
            type = "VIDEO",
            title = params.caption,
            width = params.width,
            height = params.height,
            videSource = params.videoSource.name,
            thumbnail = params.thumbnailUrl,
            referencedMessageId = params.replyToId,
        )

        val responseMessage = spacesRemoteDataSource.postMessage(params.sectionId, body)

        // The file name serves as the client nonce; a null file name becomes "".
        val messageToInsert = toMessageEntity(
            message = responseMessage.message,
            clientNonce = params.fileName.orEmpty(),
            isDelivered = true,
        )
        messagesLocalDataSource.insert(messageToInsert)
    }

    /**
     * Only the section id, path and file name must be given; the file name may still be null, and
     * the source defaults to the gallery.
     */
    class PublishVideoMessageInput(
        val sectionId: String,
        val path: String,
        val caption: String? = null,
        val replyToId: String? = null,
        val thumbnailUrl: String? = null,
        val width: Int? = null,
        val height: Int? = null,
        val fileName: String?,
        val videoSource: VideoSourceType = VideoSourceType.GALLERY,
    )

    companion object {
        /**
         * The input in the order the video recorder gives it, for a publish with no section or
         * reply: path, caption, thumbnail, size, file name and source.
         */
        fun Params(
            path: String,
            caption: String?,
            thumbnailUrl: String?,
            width: Int?,
            height: Int?,
            fileName: String?,
            videoSource: VideoSourceType,
        ) = PublishVideoMessageInput(
            sectionId = "",
            path = path,
            caption = caption,
            thumbnailUrl = thumbnailUrl,
            width = width,
            height = height,
            fileName = fileName,
            videoSource = videoSource,
        )
    }
}
