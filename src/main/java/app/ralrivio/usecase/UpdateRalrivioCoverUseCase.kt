/*
 * Sets a ralrivio's background image. run builds an update request holding only the cover image id
 * and sends it through the public or the id-carrying update endpoint. It then writes the
 * background id and media list from the response to the local source, and nothing is returned.
 */
package app.ralrivio.usecase

import app.common.resultkit.BaseUseCase
import app.ralrivio.repo.RalrivioApi
import app.ralrivio.repo.RalrivioLocalSource
import com.calnonia.data.ralrivio.api.model.RalrivioUpdatePublicRequest
import com.calnonia.data.ralrivio.api.model.mapToRankedRalrivio

class UpdateRalrivioCoverUseCase(
    private val remoteDataSource: RalrivioApi,
    private val localDataSource: RalrivioLocalSource
) : BaseUseCase<Unit, UpdateRalrivioCoverUseCase.UpdateRalrivioCoverParams>() {

    class UpdateRalrivioCoverParams(
        private val ralrivioId: String?,
        private val coverImageId: String?,
        private val remote: Boolean,
        private val local: Boolean
    ) {
        fun getCoverImageId(): String? = coverImageId
        fun isLocal(): Boolean = local
        fun getRalrivioId(): String? = ralrivioId
        fun isRemote(): Boolean = remote
    }

    override suspend fun run(params: UpdateRalrivioCoverParams) {
        val ralrivioId = params.getRalrivioId()
        val coverImageId = params.getCoverImageId()

        // A null ralrivio id or cover id makes this a silent no-op, with no request and no local
        // write.
        if (ralrivioId != null && coverImageId != null) {
            val body = RalrivioUpdatePublicRequest(
                backGroundImageId = coverImageId
            )
            // Only remote and not local picks the public endpoint; local-only, both true and both
            // false all use the id-carrying update.
            val response = if (params.isRemote() && !params.isLocal()) {
                remoteDataSource.updateRalrivioPublic(body)
            } else {
                // The ralrivio id is carried in the first field of the request
                remoteDataSource.updateRalrivio(body.copy(ralrivioId))
            }

            val ralrivio = response.mapToRankedRalrivio()
            // The cache takes the values the server returned, not the requested cover id, so local
            // state follows the response. ralrivioId is non-null here from the enclosing check.
            localDataSource.updateMedia(
                ralrivioId,
                ralrivio.backgroundImageId,
                ralrivio.mediaFiles
            )

        }
    }
}
