/*
 * Deletes stored messages by section, passing the use case's String input to the repository as the
 * section id.
 */
package app.messages

import app.common.resultkit.BaseUseCase
import app.message.MessageRepository

class DeleteLocalMessageUseCase(
    private val messagesLocalDataSource: MessageRepository
) : BaseUseCase<Unit, String>() {
    override suspend fun run(sectionId: String) {
        messagesLocalDataSource.deleteBySection(sectionId)
    }
}
