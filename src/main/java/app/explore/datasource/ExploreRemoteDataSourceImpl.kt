/*
 * Implements the explore remote source by delegating to the explore API, returning only the
 * sections list from its response and the ranking response unchanged.
 */
package app.explore.datasource

import explore.api.ExploreApi
import com.calnonia.data.explore.api.model.ExploreSectionApiModel
import com.calnonia.data.explore.api.model.ExploreRalrivioRankingResponse

class ExploreRemoteDataSourceImpl(
    private val api: ExploreApi
): ExploreRemoteDataSource {
    override suspend fun getSections(): List<ExploreSectionApiModel> {
        return api.getSections().sections
    }

    override suspend fun getRalrivioRanking(type: String): ExploreRalrivioRankingResponse {
        return api.getRankingByType(type)
    }
}
