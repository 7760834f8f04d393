/*
 * Publishes an image message in two remote steps and then caches the result. The file at
 * params.path is uploaded as an IMAGE multipart. The uploaded media file's URL is then posted to
 * the room as an IMAGE message. Finally, the server's reply is mapped to an entity, inserted
 * locally and returned. The steps must run in this order, because the post needs the URL that the
 * upload returns.
 */
package app.chat.messages

import app.chatroom.mapping.ChatRoomMessageMapper
import app.common.resultkit.BaseUseCase
import app.media.upload.MediaFileApi
import chat.room.data.ChatRoomMessageLocalDataSource
import chat.room.data.ChatRoomMessagesRemoteDataSource
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.spaces.api.model.requests.PostMessageRequest
import com.calnonia.model.chat_room.messages.ChatRoomMessage
import com.calnonia.model.settings.MultipartRequest

class PublishChatRoomImageMessageUseCase(
    private val chatRoomRemoteDataSource: ChatRoomMessagesRemoteDataSource,
    private val mediaDataSource: MediaFileApi,
    private val chatRoomMessagesLocalDataSource: ChatRoomMessageLocalDataSource,
) : BaseUseCase<ChatRoomMessage, PublishChatRoomImageMessageUseCase.PublishImageMessageParams>() {
    class PublishImageMessageParams(
        val sectionId: String,
        val path: String,
        val caption: String?,
        val width: Int?,
        val height: Int?,
    )

    @Throws(BaseException::class)
    override suspend fun run(params: PublishImageMessageParams): ChatRoomMessage {
        /**
         * Width and height are optional and pass unchanged into both the upload and the post
         * request, so null stays null in both.
         */
        val payload = MultipartRequest(
            path = params.path,
            mutipartType = MultipartRequest.Type.IMAGE,
            width = params.width,
            height = params.height,
        )
        /**
         * If the upload throws, the exception leaves run before anything is posted or stored.
         */
        val response = mediaDataSource.uploadMediaFile(payload)
        val mediaFile = response.mediaFile
        val remoteResponse = chatRoomRemoteDataSource.publishMessage(
            roomId = params.sectionId,
            request = PostMessageRequest(
                data = mediaFile.url,
                type = "IMAGE",
                title = params.caption,
                width = params.width,
                height = params.height,
            ),
        )

        /**
         * The cached entity is built from the server's reply rather than from params, so the local
         * copy matches what the server returned.
         */
        chatRoomMessagesLocalDataSource.insertMessage(ChatRoomMessageMapper.toEntity(remoteResponse))
        return remoteResponse
    }
}
