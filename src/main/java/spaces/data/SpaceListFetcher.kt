/*
 * Loads all stored space views and maps each to a SpaceModel; params is never read.
 */
package spaces.data

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import com.calnonia.model.spaces.SpaceModel
import spaces.SpacesRepository
import spaces.mapping.toSpaceModel

class SpaceListFetcher(private val spacesLocalDataSource: SpacesRepository) : BaseUseCase<List<SpaceModel>, UseCaseParams>() {
    override suspend fun run(params: UseCaseParams): List<SpaceModel> {
        // No stored views gives an empty list.
        return spacesLocalDataSource.getAllViews().map { it.toSpaceModel() }
    }
}
