/*
 * Requests a ralrivio's stats from the remote API, passing through optional period and paging
 * values, and maps the reply to a RalrivioStat, returning null when the API returns none.
 */
package app.ralrivio.usecase

import app.common.resultkit.BaseUseCase
import app.ralrivio.repo.RalrivioApi
import com.calnonia.data.ralrivio.api.model.mapToModel
import com.calnonia.model.ralrivio.RalrivioStat

class GetRalrivioStatsUseCase(
    private val remoteDataSource: RalrivioApi,
) : BaseUseCase<RalrivioStat?, GetRalrivioStatsUseCase.Params>() {

    override suspend fun run(params: Params): RalrivioStat? {
        return remoteDataSource.getStats(
            ralrivioId = params.ralrivioId,
            timePeriod = params.period,
            offset = params.offset,
            limit = params.limit
        )?.mapToModel()
    }

    /**
     * Period, offset and limit default to null and are forwarded unchanged, so leaving them out
     * sends null for each.
     */
    class Params(val ralrivioId: String, val period: String? = null, val offset: Int? = null, val limit: Int? = null)
}
