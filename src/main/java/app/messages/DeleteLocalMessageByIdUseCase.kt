/*
 * Deletes a single stored message by passing the use case's String input to the message
 * repository's delete call.
 */
package app.messages

import app.common.resultkit.BaseUseCase
import app.message.MessageRepository

class DeleteLocalMessageByIdUseCase(
    private val messagesLocalDataSource: MessageRepository
) : BaseUseCase<Unit, String>() {
    override suspend fun run(id: String) {
        messagesLocalDataSource.delete(id)
    }
}
