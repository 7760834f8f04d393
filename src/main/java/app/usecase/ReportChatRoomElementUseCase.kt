/*
 * Sends a report about one item in a chat room to the remote data source, but only when both ids
 * are present.
 */
package app.usecase

import app.common.resultkit.BaseUseCase
import app.chatroom3.ChatRoomRemoteDataSource
import com.calnonia.model.chat_room.ReportChatRoomType

class ReportChatRoomElementUseCase(
    private val remoteDataSource: ChatRoomRemoteDataSource
) : BaseUseCase<Unit, ReportChatRoomElementUseCase.Params>() {

    override suspend fun run(params: Params) {
        // If either id is empty, run finishes normally with no remote call and no error.
        if (params.roomId.isNotEmpty() && params.itemId.isNotEmpty()) {
            remoteDataSource.reportChatRoom(params.roomId, params.itemId, params.type)
        }
    }

    class Params(
        val roomId: String,
        val itemId: String,
        val type: ReportChatRoomType
    )
}
