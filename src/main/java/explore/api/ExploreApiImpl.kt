/*
 * Implements ExploreApi by handing each Retrofit Call from ExploreService to callApi, inherited
 * from BaseApi. Each method returns callApi's result directly, with no further mapping.
 */
package explore.api

import app.data.base.BaseApi
import com.calnonia.data.explore.api.model.ExploreSectionsResponse
import com.calnonia.data.explore.api.model.ExploreRalrivioRankingResponse

class ExploreApiImpl(
    private val service: ExploreService
) : ExploreApi, BaseApi() {

    override suspend fun getSections(): ExploreSectionsResponse {
        return callApi {
            service.getSections()
        }
    }

    override suspend fun getRankingByType(type: String): ExploreRalrivioRankingResponse {
        return callApi {
            service.getRankingByType(type)
        }
    }
}
