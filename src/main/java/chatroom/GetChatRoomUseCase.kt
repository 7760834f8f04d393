/*
 * Fetches one chat room from the local data source by the id in Params, through the BaseUseCase
 * run hook; the result can be null.
 */
package chatroom

import app.chatroom3.ChatRoomLocalDataSource
import app.common.resultkit.BaseUseCase
import com.calnonia.model.chat_room.ChatRoom

class GetChatRoomUseCase(
    private val chatRoomLocalDataSource: ChatRoomLocalDataSource
) : BaseUseCase<ChatRoom?, GetChatRoomUseCase.Params>() {
    override suspend fun run(params: Params): ChatRoom? = chatRoomLocalDataSource.findById(params.roomId)

    class Params(val roomId: String)
}
