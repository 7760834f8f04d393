/*
 * Fetches one ralrivio profile from the remote API by id and maps the response to a
 * RankedRalrivio, without reading or writing any local store.
 */
package app.ralrivio.usecase

import app.common.resultkit.BaseUseCase
import app.ralrivio.repo.RalrivioApi
import com.calnonia.data.ralrivio.api.model.mapToRankedRalrivio
import com.calnonia.model.ralrivio.RankedRalrivio

class GetRalrivioProfileUseCase(
    private val remoteDataSource: RalrivioApi
) : BaseUseCase<RankedRalrivio, GetRalrivioProfileUseCase.Params>() {

    override suspend fun run(params: Params): RankedRalrivio {
        val response = remoteDataSource.getRalrivioProfile(params.ralrivioId)
        return response.mapToRankedRalrivio()
    }

    /**
     * Carries the single id that run passes to the API.
     */
    class Params(val ralrivioId: String)
}
