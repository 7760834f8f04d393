/*
 * Converts bio sections to their API form and sends them to one of two remote endpoints.
 * Afterwards it stores the original sections locally under the ralrivio id.
 */
package app.ralrivio.usecase

import app.common.resultkit.BaseUseCase
import app.ralrivio.repo.RalrivioApi
import app.ralrivio.repo.RalrivioLocalSource
import com.calnonia.data.ralrivio.api.model.RalrivioUpdatePublicRequest
import com.calnonia.data.ralrivio.api.model.mapToApi
import com.calnonia.model.ralrivio.RalrivioBioSection

class UpdateRalrivioBioUseCase (
    private val remoteDataSource: RalrivioApi,
    private val localDataSource: RalrivioLocalSource,
) : BaseUseCase<Unit, UpdateRalrivioBioUseCase.UpdateRalrivioBioParams>() {
    override suspend fun run(params: UpdateRalrivioBioParams) {
        // Mapped once before the branch, so both endpoints get the same biography.
        val bio = params.bio.mapToApi()
        // Same choice as for the avatar: public endpoint when connected and not cached, otherwise
        // profile endpoint with ralrivioId.
        if (params.connected && !params.cached) {
            remoteDataSource.updateRalrivioPublic(
                RalrivioUpdatePublicRequest(
                    biography = bio,
                )
            )
        } else {
            remoteDataSource.updateRalrivioProfile(
                RalrivioUpdatePublicRequest(
                    biography = bio,
                ).copy(params.ralrivioId)
            )
        }
        // This runs only after the remote call returns; if that call throws, the local bio stays
        // unchanged. The store keeps the domain sections, not the mapped form.
        localDataSource.updateBioSections(
            ralrivioId = params.ralrivioId,
            bioSections = params.bio
        )
    }

    /**
     * The id is non-null here, so unlike the avatar update there is no path that skips the update.
     */
    class UpdateRalrivioBioParams(
        val ralrivioId: String,
        val bio: List<RalrivioBioSection>,
        val connected: Boolean,
        val cached: Boolean
    )
}
