/*
 * Saves one channel message as an unread message in spaces storage, after converting it to its
 * embedded entity form, passing the overwrite flag through unchanged.
 */
package app.messages

import app.common.resultkit.BaseUseCase
import app.spaces.mapping.toEmbeddedEntity
import com.calnonia.model.message.ChannelMessage
import spaces.SpacesRepository

class SaveChannelMessageUseCase(
    private val spacesLocalDataSource: SpacesRepository
) : BaseUseCase<Unit, SaveChannelMessageUseCase.SaveParams>() {

    override suspend fun run(params: SaveParams) {
        spacesLocalDataSource.addUnreadMessage(params.message.toEmbeddedEntity(), params.overwrite)
    }

    class SaveParams(val message: ChannelMessage, val overwrite: Boolean)

}
