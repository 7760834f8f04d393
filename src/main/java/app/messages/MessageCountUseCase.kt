/*
 * Streams the repository's message count for the given string key, delegating entirely to
 * observeCount.
 */
package app.messages

import app.common.resultkit.BaseUseCase
import app.message.MessageRepository
import kotlinx.coroutines.flow.Flow

class MessageCountUseCase(
    private val dataSource: MessageRepository
) : BaseUseCase<Flow<Int>, String>() {

    override suspend fun run(params: String): Flow<Int> {
        return dataSource.observeCount(params)
    }
}
