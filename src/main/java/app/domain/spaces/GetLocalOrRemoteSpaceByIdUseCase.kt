/*
 * Resolves a space by channel id, preferring the local repository and falling back to the remote
 * API, which stores the fetched space and its channel status locally. run picks the path, and
 * refreshSpace and fetchChannelStatus write to the repository. Every path returns the model read
 * back from the repository, so callers see stored state. Channel status failures are logged, not
 * thrown.
 */
package app.domain.spaces

import app.audio2.logWarning
import app.common.resultkit.BaseUseCase
import app.spaces.mapping.toEntity
import com.calnonia.data.ralrivio.room.model.RalrivioChannelStatusEntity
import com.calnonia.model.spaces.SpaceModel
import spaces.SpacesApi
import spaces.SpacesRepository
import spaces.mapping.toSpaceModel

class GetLocalOrRemoteSpaceByIdUseCase(
    private val localDataSource: SpacesRepository,
    private val remoteDataSource: SpacesApi,
) : BaseUseCase<SpaceModel?, GetLocalOrRemoteSpaceByIdUseCase.GetSpaceByIdParams>() {

    class GetSpaceByIdParams(
        val channelId: String,
        val forceRefresh: Boolean = false
    )

    private fun getLocalSpace(channelId: String): SpaceModel? =
        localDataSource.getView(channelId)?.toSpaceModel()

    private suspend fun refreshSpace(channelId: String): SpaceModel? {
        val remote = remoteDataSource.getFollowedByIdentifier(channelId)
        remote?.toEntity()?.let { localDataSource.insert(it) }
        /**
         * Status is keyed by the id the remote returned. Nothing is fetched when remote is null,
         * so the read below then yields whatever the repository already holds.
         */
        remote?.id?.let { fetchChannelStatus(it) }
        return getLocalSpace(channelId)
    }

    private suspend fun fetchChannelStatus(channelId: String) {
        try {
            val result = remoteDataSource.getChannelStatus(channelId)
            val entity = RalrivioChannelStatusEntity(
                id = channelId,
                code = result.status
            )
            localDataSource.saveChannelStatus(entity)
        } catch (e: Exception) {
            logWarning("CHANNEL", "GetLocalOrRemoteChannelByIdUseCase - getRalrivioChannelStatus", e)
        }
    }

    override suspend fun run(params: GetSpaceByIdParams): SpaceModel? {
        val forceRefresh = params.forceRefresh
        if (forceRefresh) {
            return refreshSpace(params.channelId)
        }

        val local = getLocalSpace(params.channelId)
        return if (local != null) {
            fetchChannelStatus(local.id)
            // Re-read so the result includes the status just saved, not the earlier snapshot.
            getLocalSpace(params.channelId)
        } else {
            refreshSpace(params.channelId)
        }
    }
}
