/*
 * Passes the section id to the user preferences' pinSpaceSection call through the BaseUseCase run
 * hook and returns whatever that call returns.
 */
package app.domain.spaces

import app.common.resultkit.BaseUseCase
import app.user.UserPreferences

class ClearSpaceSectionUseCase(
    private val userLocalDataSource: UserPreferences,
) : BaseUseCase<Unit, ClearSpaceSectionUseCase.ClearSpaceSectionParams>() {

    class ClearSpaceSectionParams(
        val spaceSectionId: String
    )

    override suspend fun run(params: ClearSpaceSectionParams) =
        userLocalDataSource.pinSpaceSection(params.spaceSectionId)
}
