/*
 * Sends the given media ids as a ralrivio's media list, through either the public or the
 * id-carrying update endpoint. The response is mapped back to a ranked ralrivio, its media are
 * written to the local source, and that media list is returned.
 */
package app.ralrivio.usecase

import app.common.resultkit.BaseUseCase
import app.ralrivio.repo.RalrivioApi
import app.ralrivio.repo.RalrivioLocalSource
import com.calnonia.data.ralrivio.api.model.RalrivioUpdatePublicRequest
import com.calnonia.data.ralrivio.api.model.mapToRankedRalrivio
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.ralrivio.RankedRalrivio

class DeleteRalrivioMediaUseCase(
    private val localDataSource: RalrivioLocalSource,
    private val remoteDataSource: RalrivioApi,
) : BaseUseCase<List<MediaModel>, DeleteRalrivioMediaUseCase.DeleteRalrivioMediaParams>() {

    class DeleteRalrivioMediaParams(
        private val ralrivio: RankedRalrivio,
        private val medias: List<String>,
        private val remote: Boolean,
        private val local: Boolean,
    ) {
        fun getMedias(): List<String> = medias
        fun isLocal(): Boolean = local
        fun getRalrivio(): RankedRalrivio = ralrivio
        fun isRemote(): Boolean = remote
    }

    override suspend fun run(params: DeleteRalrivioMediaParams): List<MediaModel> {
        val ralrivioId = params.getRalrivio().id
        val body = RalrivioUpdatePublicRequest(
            mediaFilesId = params.getMedias()
        )
        // Only remote without local uses the public endpoint, whose body carries no ralrivio id.
        // Every other flag combination, including both false, uses the update endpoint with the id
        // copied into the body.
        val response = if (params.isRemote() && !params.isLocal()) {
            remoteDataSource.updateRalrivioPublic(body)
        } else {
            remoteDataSource.updateRalrivio(body.copy(ralrivioId))
        }
        val ralrivio = response.mapToRankedRalrivio()
        // The local write happens only when the response has media. A null media list skips it,
        // and the method then returns an empty list.
        ralrivio.mediaFiles?.let {
            localDataSource.updateTags(
                ralrivioId,
                ralrivio.mediaFilesIds,
                it
            )
        }
        return ralrivio.mediaFiles ?: listOf()
    }
}
