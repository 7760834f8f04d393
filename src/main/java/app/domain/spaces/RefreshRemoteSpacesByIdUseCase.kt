/*
 * Fetches a space from the remote API by identifier, refreshes its channel status and caches the
 * space in the local repository. It returns the remote model directly instead of reading it back
 * locally. Status errors are logged and swallowed. A null remote result still triggers the status
 * request but skips the insert.
 */
package app.domain.spaces

import app.audio2.logWarning
import app.common.resultkit.BaseUseCase
import app.spaces.mapping.toEntity
import com.calnonia.data.ralrivio.room.model.RalrivioChannelStatusEntity
import com.calnonia.model.spaces.SpaceModel
import spaces.SpacesApi
import spaces.SpacesRepository

class RefreshRemoteSpacesByIdUseCase(
    private val remoteDataSource: SpacesApi,
    private val localDataSource: SpacesRepository
) : BaseUseCase<SpaceModel?, String>() {

    private suspend fun refreshChannelStatus(channelId: String) {
        try {
            val result = remoteDataSource.getChannelStatus(channelId)
            val entity = RalrivioChannelStatusEntity(
                id = channelId,
                code = result.status
            )
            localDataSource.saveChannelStatus(entity)
        } catch (e: Exception) {
            logWarning("CHANNEL", "GetLocalOrRemoteChannelByAliasUseCase - getRalrivioChannelStatus", e)
        }
    }

    override suspend fun run(params: String): SpaceModel? {
        val remote = remoteDataSource.getFollowedByIdentifier(params)
        // Status is keyed by the requested identifier and is saved before the space itself.
        refreshChannelStatus(params)
        remote?.let { localDataSource.insert(it.toEntity()) }
        return remote
    }
}
