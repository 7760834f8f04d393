/*
 * Resolves a space by its alias and returns it from the local store. If the space is not stored
 * locally, or remoteOnly is set, it is fetched from the remote source and saved first. The channel
 * status is also refreshed. Both paths end with a second local read, so the result is always what
 * the store holds, and null if nothing was saved.
 */
package app.domain.spaces

import app.common.resultkit.BaseUseCase
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.ralrivio.room.model.RalrivioChannelStatusEntity
import com.calnonia.model.spaces.SpaceModel
import spaces.SpacesApi
import spaces.SpacesRepository
import spaces.mapping.toSpaceModel
import app.spaces.mapping.toEntity
import app.audio2.logWarning

class SpaceByAliasUseCase(
    private val spacesLocalDataSource: SpacesRepository,
    private val spacesRemoteDataSource: SpacesApi,
) : BaseUseCase<SpaceModel?, SpaceByAliasUseCase.SpaceByAliasParams>() {

    /**
     * ralrivioName is the alias looked up in both sources; remoteOnly true skips the local check
     * and always fetches remotely.
     */
    class SpaceByAliasParams(val ralrivioName: String, val remoteOnly: Boolean = false)

    /**
     * Fetches the status remotely and saves it as an entity keyed by the given string, which both
     * callers pass as a space id. Any Exception is logged and swallowed, so a status failure never
     * fails the use case.
     */
    private suspend fun getRalrivioChannelStatus(alias: String) {
        try {
            val serverChannelStatus =
                spacesRemoteDataSource.getChannelStatus(alias)
            val channelStatusEntity =
                RalrivioChannelStatusEntity(alias, serverChannelStatus.status)
            spacesLocalDataSource.saveChannelStatus(channelStatusEntity)
        } catch (e: Exception) {
            logWarning("CHANNEL", "GetLocalOrRemoteChannelByAliasUseCase - getRalrivioChannelStatus", e)
        }
    }

    /**
     * Looks up by identifier type "alias". A null result inserts nothing and fetches no status;
     * exceptions from this lookup are not caught here and reach the caller.
     */
    private suspend fun fetchRemote(alias: String) {
        val remote: SpaceModel? = spacesRemoteDataSource.getFollowedByIdentifier(alias, "alias")
        remote?.toEntity()?.let { spacesLocalDataSource.insert(it) }
        remote?.id?.let { getRalrivioChannelStatus(it) }
    }

    @Throws(BaseException::class)
    override suspend fun run(params: SpaceByAliasParams): SpaceModel? {
        if (!params.remoteOnly) {
            val spaceView = spacesLocalDataSource.getViewByAlias(params.ralrivioName)
            if (spaceView != null) {
                getRalrivioChannelStatus(spaceView.space.id)
            } else {
                fetchRemote(params.ralrivioName)
            }
        } else {
            fetchRemote(params.ralrivioName)
        }
        // Re-reading the store, rather than returning the remote model, keeps the result in the
        // stored view shape for both paths.
        val spaceView = spacesLocalDataSource.getViewByAlias(params.ralrivioName)
        return spaceView?.toSpaceModel()
    }
}
