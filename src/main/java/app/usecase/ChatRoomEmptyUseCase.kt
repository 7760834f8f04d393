/*
 * A use case whose run ignores its params and the injected remote data source, and just completes
 * with Unit.
 */
package app.usecase

import app.common.resultkit.BaseUseCase
import app.chatroom3.ChatRoomRemoteDataSource

class ChatRoomEmptyUseCase(
    private val remoteDataSource: ChatRoomRemoteDataSource
) : BaseUseCase<Unit, ChatRoomEmptyUseCase.Params>() {

    override suspend fun run(params: Params) {
        // Does nothing.
    }

    class Params(private val roomId: String)
}
