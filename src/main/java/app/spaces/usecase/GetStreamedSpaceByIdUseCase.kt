/*
 * Streams one space, picked by the id passed as params, as a domain model.
 */
package app.spaces.usecase

import app.common.resultkit.BaseUseCase
import com.calnonia.model.spaces.SpaceModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import spaces.SpacesRepository
import spaces.mapping.toSpaceModel

class GetStreamedSpaceByIdUseCase(private val spacesLocalDataSource: SpacesRepository) :
    BaseUseCase<Flow<SpaceModel?>, String>() {
    /**
     * mapNotNull drops emissions where the space is absent, so no null is emitted despite the
     * nullable type.
     */
    override suspend fun run(params: String): Flow<SpaceModel?> =
        spacesLocalDataSource.observeView(spaceId = params)
            .mapNotNull { space -> space?.toSpaceModel() }
}
