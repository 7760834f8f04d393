/*
 * Answers whether a section is translated by returning the repository's hasVoted result for that
 * section id.
 */
package translate

import app.common.resultkit.BaseUseCase
import app.polls.PollRepository

class IsSectionTranslatedUseCase(private val dataSource: PollRepository) :
    BaseUseCase<Boolean, IsSectionTranslatedUseCase.SectionParams>() {

    class SectionParams(val sectionId: String)

    override suspend fun run(params: SectionParams) = dataSource.hasVoted(params.sectionId)
}
