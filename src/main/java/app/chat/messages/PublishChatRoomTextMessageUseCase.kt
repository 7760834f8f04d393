/*
 * Posts a text message to a chat room and caches the server's reply. The text goes into the
 * request's data field and the optional extra goes into its title. The returned message is mapped
 * to an entity, inserted locally and then returned.
 */
package app.chat.messages

import app.chatroom.mapping.ChatRoomMessageMapper
import app.common.resultkit.BaseUseCase
import chat.room.data.ChatRoomMessageLocalDataSource
import chat.room.data.ChatRoomMessagesRemoteDataSource
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.spaces.api.model.requests.PostMessageRequest
import com.calnonia.model.chat_room.messages.ChatRoomMessage

class PublishChatRoomTextMessageUseCase(
    private val chatRoomRemoteDataSource: ChatRoomMessagesRemoteDataSource,
    private val chatRoomMessagesLocalDataSource: ChatRoomMessageLocalDataSource,
) : BaseUseCase<ChatRoomMessage, PublishChatRoomTextMessageUseCase.PublishTextMessageParams>() {
    class PublishTextMessageParams(
        val sectionId: String,
        val text: String,
        val extra: String? = null,
    )

    @Throws(BaseException::class)
    override suspend fun run(params: PublishTextMessageParams): ChatRoomMessage {
        /**
         * sectionId is sent as the room ID. No type argument is passed here, unlike the image
         * publish, which sends IMAGE.
         */
        val response = chatRoomRemoteDataSource.publishMessage(
            roomId = params.sectionId,
            request = PostMessageRequest(
                data = params.text,
                title = params.extra,
            ),
        )
        /**
         * The insert runs only after publishMessage returns, so a failed post leaves the local
         * store untouched by this call.
         */
        chatRoomMessagesLocalDataSource.insertMessage(ChatRoomMessageMapper.toEntity(response))
        return response
    }
}
