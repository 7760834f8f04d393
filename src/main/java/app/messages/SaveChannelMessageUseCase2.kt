/*
 * Turns a channel message into its embedded entity form and stores it as the last message through
 * the spaces repository.
 */
package app.messages

import app.common.resultkit.BaseUseCase
import app.spaces.mapping.toEmbeddedEntity
import com.calnonia.model.message.ChannelMessage
import spaces.SpacesRepository

class SaveChannelMessageUseCase2(
    private val spacesLocalDataSource: SpacesRepository
) : BaseUseCase<Unit, ChannelMessage>() {
    override suspend fun run(message: ChannelMessage) {
        spacesLocalDataSource.setLastMessage(message.toEmbeddedEntity())
    }
}
