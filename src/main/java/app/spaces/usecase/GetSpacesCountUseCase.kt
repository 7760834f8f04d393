/*
 * Passes the repository's live space count through unchanged; params is not read and each new
 * count arrives as the source emits.
 */
package app.spaces.usecase

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import kotlinx.coroutines.flow.Flow
import spaces.SpacesRepository

class GetSpacesCountUseCase(private val spacesLocalDataSource: SpacesRepository) :
    BaseUseCase<Flow<Int>, UseCaseParams>() {
    override suspend fun run(params: UseCaseParams): Flow<Int> =
        spacesLocalDataSource.observeCount()
}
