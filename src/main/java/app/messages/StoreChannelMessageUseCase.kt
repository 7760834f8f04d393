/*
 * Records the given channel message, converted to its embedded entity form, as the last message in
 * spaces storage and does nothing else.
 */
package app.messages

import app.common.resultkit.BaseUseCase
import app.spaces.mapping.toEmbeddedEntity
import com.calnonia.model.message.ChannelMessage
import spaces.SpacesRepository

class StoreChannelMessageUseCase(
    private val spacesLocalDataSource: SpacesRepository
) : BaseUseCase<Unit, ChannelMessage>() {

    override suspend fun run(params: ChannelMessage) {
        spacesLocalDataSource.setLastMessage(params.toEmbeddedEntity())
    }
}
