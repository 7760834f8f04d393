/*
 * Fetches the ranked data for one sport code by delegating straight to the data source and
 * returning its result unchanged.
 */
package app.referral

import app.common.resultkit.BaseUseCase
import app.ralrivio.repo.RalrivioApi
import com.calnonia.model.ralrivio.RankedRalrivio

class GetRankedRalrivioUseCase(
    private val dataSource: RalrivioApi
) : BaseUseCase<RankedRalrivio, String>() {

    override suspend fun run(sportCode: String): RankedRalrivio {
        return dataSource.getRankedRalrivio(sportCode)
    }

}
