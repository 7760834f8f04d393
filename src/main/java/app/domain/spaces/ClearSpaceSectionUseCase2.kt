/*
 * Removes a pinned space section from the user's local preferences by its section id and returns
 * Unit, with no server call.
 */
package app.domain.spaces

import app.common.resultkit.BaseUseCase
import app.user.UserPreferences

class ClearSpaceSectionUseCase2 (
    private val userLocalDataSource: UserPreferences
) : BaseUseCase<Unit, ClearSpaceSectionUseCase2.ClearSpaceSectionParams>() {

    override suspend fun run(params: ClearSpaceSectionParams) = userLocalDataSource.unpinSpaceSection(params.spaceSectionId)

    class ClearSpaceSectionParams(
        val spaceSectionId: String
    )
}
