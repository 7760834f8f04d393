/*
 * Fetches bio section types by calling RalrivioApi.getBioSectionTypes and keeping only its
 * bioSections list. Any exception from the call propagates to the caller.
 */
package app.ralrivio.repo

import app.ralrivio.api.RalrivioApi
import com.calnonia.data.ralrivio.api.model.RalrivioBioSectionTypeApiModel

internal class RalrivioBioSectionTypeRemoteDataSourceImpl(
    private val api: RalrivioApi
) : RalrivioBioSectionTypeRemoteSource {
    override suspend fun getBioSections(): List<RalrivioBioSectionTypeApiModel> {
        return api.getBioSectionTypes().bioSections
    }
}
