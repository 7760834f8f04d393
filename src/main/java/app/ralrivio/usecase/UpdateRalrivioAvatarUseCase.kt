/*
 * Sends a new avatar to the remote API, using one of two endpoints chosen by the connected and
 * cached flags. It then maps the returned profile and writes its avatar media into the local store
 * under the same id. The remote call finishes before the local write, so the local data follows
 * what the server returned, not the url given in the params.
 */
package app.ralrivio.usecase

import app.common.resultkit.BaseUseCase
import app.ralrivio.repo.RalrivioApi
import app.ralrivio.repo.RalrivioLocalSource
import com.calnonia.data.ralrivio.api.model.RalrivioUpdatePublicRequest
import com.calnonia.data.ralrivio.api.model.mapToRankedRalrivio

class UpdateRalrivioAvatarUseCase (
    private val remoteDataSource: RalrivioApi,
    private val localDataSource: RalrivioLocalSource,
) : BaseUseCase<Unit, UpdateRalrivioAvatarUseCase.UpdateRalrivioAvatarParams>() {

    override suspend fun run(
        params: UpdateRalrivioAvatarParams
    ) {
        // If ralrivioId or avatarUrl is null, nothing is sent and the local store is left as it is.
        params.ralrivioId?.let { id ->
            params.avatarUrl?.let { url ->
                val profile = if (params.connected && !params.cached) {
                    // Used only when connected is true and cached is false; the request carries no
                    // id, only the avatar.
                    remoteDataSource.updateRalrivioPublic(
                        RalrivioUpdatePublicRequest(
                            avatarId = url,
                        )
                    )
                } else {
                    // Any other flag combination comes here, for example connected with cached
                    // true, or not connected. copy(id) passes the id positionally, so it fills the
                    // request's first constructor property.
                    remoteDataSource.updateRalrivioProfile(
                        RalrivioUpdatePublicRequest(
                            avatarId = url,
                        ).copy(id)
                    )
                }
                    .mapToRankedRalrivio()
                // Both branches are mapped by mapToRankedRalrivio, so this write uses the server's
                // avatarId, new url and media files.
                localDataSource.updateMediaWithType(
                    ralrivioId = id,
                    mediaId = profile.avatarId,
                    newUrl = profile.newAvatarUrl,
                    mediaFiles = profile.mediaFiles
                )
            }
        }
        return
    }

    /**
     * The two ids are nullable, and a null in either one skips the whole update.
     */
    class UpdateRalrivioAvatarParams(
        val ralrivioId: String?,
        val avatarUrl: String?,
        val connected: Boolean,
        val cached: Boolean
    )
}
