/*
 * Streams every stored space as domain models, mapping each emitted view list element by element,
 * so a new list arrives whenever the repository emits.
 */
package app.spaces.usecase

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import com.calnonia.model.spaces.SpaceModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import spaces.SpacesRepository
import spaces.mapping.toSpaceModel

class GetAllStreamedSpacesUseCase(private val spacesLocalDataSource: SpacesRepository) :
    BaseUseCase<Flow<List<SpaceModel>>, UseCaseParams>() {
    /**
     * params carries nothing here and is not read.
     */
    override suspend fun run(params: UseCaseParams): Flow<List<SpaceModel>> =
        spacesLocalDataSource.observeViews()
            .map { views -> views.map { it.toSpaceModel() } }
}
