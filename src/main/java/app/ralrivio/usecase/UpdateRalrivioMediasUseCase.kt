/*
 * Appends media to a ralrivio or replaces its media list. run builds the new id list, sends it
 * through the public or id-carrying update endpoint, and writes the returned media back to the
 * local source. In append mode the existing ids come from the cached ralrivio, so the local read
 * happens before the remote call.
 */
package app.ralrivio.usecase

import app.common.resultkit.BaseUseCase
import app.ralrivio.repo.RalrivioApi
import app.ralrivio.repo.RalrivioLocalSource
import com.calnonia.data.ralrivio.api.model.RalrivioUpdatePublicRequest
import com.calnonia.data.ralrivio.api.model.mapToRankedRalrivio
import com.calnonia.model.media_files.MediaModel

class UpdateRalrivioMediasUseCase(
    private val remoteDataSource: RalrivioApi,
    private val localDataSource: RalrivioLocalSource,
) :
    BaseUseCase<Unit, UpdateRalrivioMediasUseCase.UpdateRalrivioMediasParams>() {

    class UpdateRalrivioMediasParams(
        private val ralrivioId: String?,
        private val medias: List<MediaModel>,
        private val replace: Boolean = false,
        private val remote: Boolean,
        private val local: Boolean,
    ) {
        fun getMedias(): List<MediaModel> = medias
        fun isLocal(): Boolean = local
        fun isReplace(): Boolean = replace
        fun getRalrivioId(): String? = ralrivioId
        fun isRemote(): Boolean = remote
    }

    override suspend fun run(params: UpdateRalrivioMediasParams) {
        val medias = params.getMedias()
        val ralrivioId = params.getRalrivioId()
        // An empty media list or null id returns before any read or request, so an empty list
        // never reaches the server.
        if (ralrivioId == null || medias.isEmpty()) return
        // Media without an id are dropped. A list whose ids are all null still sends a request,
        // and in replace mode that request holds an empty id list.
        val allMediaIds = medias.mapNotNull { it.id }
        // Replace sends only the new ids. Append adds them after the cached ids and keeps
        // duplicates, e.g. [a, b] + [b, c] gives [a, b, b, c]. An uncached ralrivio makes append
        // behave like replace.
        val newMedias = if (params.isReplace()) {
            allMediaIds.toMutableList()
        } else {
            val ralrivio = localDataSource.getRalrivio(ralrivioId)

            ralrivio?.mediaFilesId.orEmpty().toMutableList().apply {
                addAll(allMediaIds)
            }
        }
        val body = RalrivioUpdatePublicRequest(
            mediaFilesId = newMedias
        )
        // Same endpoint rule as the other ralrivio use cases: only remote without local goes to
        // the public endpoint, which gets no ralrivio id.
        val response = if (params.isRemote() && !params.isLocal()) {
            remoteDataSource.updateRalrivioPublic(body)
        } else {
            remoteDataSource.updateRalrivio(body.copy(ralrivioId))
        }
        val ralrivio = response.mapToRankedRalrivio()
        // The cache is refreshed from the server's response, not from newMedias. A null media list
        // in the response leaves the local record untouched.
        ralrivio.mediaFiles?.let {
            localDataSource.updateTags(
                ralrivioId,
                ralrivio.mediaFilesIds,
                it
            )
        }
    }
}
