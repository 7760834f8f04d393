/*
 * Streams the stored message views of one ralrivio as a Flow. Each emitted list is converted into
 * messages that carry the given ranked ralrivio, then sorted oldest first.
 */
package app.messages

import app.common.resultkit.BaseUseCase
import app.message.MessageRepository
import app.message.mapper.toRalrivioMessages
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.ralrivio.RankedRalrivio
import feature.flag.FeatureFlagSystem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetStreamedMessagesForRalrivioFlowUseCase(
    private val dataSource: MessageRepository,
    private val featureFlagSystem: FeatureFlagSystem
) : BaseUseCase<Flow<List<RalrivioMessage>>, GetStreamedMessagesForRalrivioFlowUseCase.RalrivioMessagesParams>() {
    override suspend fun run(params: RalrivioMessagesParams): Flow<List<RalrivioMessage>> {
        // The ralrivio id serves as the section id, and count caps how many views the repository
        // observes.
        return dataSource.observeViews(
            sectionId = params.ralrivioId,
            limit = params.count
        ).map { models ->
            models.toRalrivioMessages(
                featureFlagSystem = featureFlagSystem,
                ralrivio = params.ralrivio
            )
        }.map { it.sortedBy { message -> message.timestamp } }
    }

    class RalrivioMessagesParams(
        val ralrivioId: String,
        val count: Int,
        val ralrivio: RankedRalrivio?
    )
}
