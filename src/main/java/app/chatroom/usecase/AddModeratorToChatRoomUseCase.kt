/*
 * Adds a moderator for the given section id through the remote data source, passing both strings
 * unchanged.
 */
package app.chatroom.usecase

import app.chatroom3.ChatRoomRemoteDataSource
import app.common.resultkit.BaseUseCase

class AddModeratorToChatRoomUseCase(
    private val dataSource: ChatRoomRemoteDataSource
) : BaseUseCase<Unit, AddModeratorToChatRoomUseCase.AddModeratorParams>() {
    class AddModeratorParams(
        val sectionId: String,
        val moderator: String
    )

    override suspend fun run(params: AddModeratorParams) {
        dataSource.addModerator(params.sectionId, params.moderator)
    }
}
