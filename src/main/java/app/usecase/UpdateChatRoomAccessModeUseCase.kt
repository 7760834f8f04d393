/*
 * Writes a room's new access mode into a space held by the spaces repository. The section id and
 * mode come from the realtime update, and the space id comes from Params.
 */
package app.usecase

import app.common.resultkit.BaseUseCase
import com.calnonia.data.realtime.model.ChatRoomAccessModeUpdated
import spaces.SpacesRepository

class UpdateChatRoomAccessModeUseCase(
    private val spacesLocalDataSource: SpacesRepository
) : BaseUseCase<Unit, UpdateChatRoomAccessModeUseCase.Params>() {

    override suspend fun run(params: Params) {
        spacesLocalDataSource.updateSectionAccessMode(params.spaceId, params.accessMode.sectionId, params.accessMode.accessMode)
    }

    class Params(
        val spaceId: String,
        val accessMode: ChatRoomAccessModeUpdated
    )
}
