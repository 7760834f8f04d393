/*
 * Fetches two remote space lists, maps them to domain models, writes them to the local store and
 * returns them. Both network calls finish before the write, so a failing fetch leaves the store
 * untouched.
 */
package domain.spaces

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.spaces.mapping.toEntity
import com.calnonia.model.spaces.SpaceModel
import mapper.SpaceMapper
import spaces.SpacesApi
import spaces.SpacesRepository

class GetRemoteSpacesUseCase(
    private val spacesLocalDataSource: SpacesRepository,
    private val spacesRemoteDataSource: SpacesApi
) : BaseUseCase<List<SpaceModel>, UseCaseParams>() {

    /**
     * Fetches the spaces and the owned spaces, caches them locally and returns them.
     */
    override suspend fun run(params: UseCaseParams): List<SpaceModel> {
        // A null list from either response counts as empty. Spaces that appear in both lists are
        // kept twice.
        val remoteSpaces = (spacesRemoteDataSource.getSpaces().spaces ?: emptyList()) +
                (spacesRemoteDataSource.getJoinedSpaces().owned ?: emptyList())

        val result = remoteSpaces.map {
            SpaceMapper.toSpaceModel(it)
        }

        val roomEntities = result.map {
            it.toEntity()
        }

        spacesLocalDataSource.insertAll(roomEntities)

        return result
    }
}
