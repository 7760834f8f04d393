/*
 * Stores a section's enabled flag by passing the id and flag straight to setPollClosed; it returns
 * nothing.
 */
package translate

import app.common.resultkit.BaseUseCase
import app.polls.PollRepository

class SetTranslationStatusForChannelUseCase(private val dataSource: PollRepository) :
    BaseUseCase<Unit, SetTranslationStatusForChannelUseCase.StatusParams>() {

    class StatusParams(val sectionId: String, val enabled: Boolean)

    override suspend fun run(params: StatusParams) {
        dataSource.setPollClosed(params.sectionId, params.enabled)
    }
}
