package app.explore.datasource

import com.calnonia.data.explore.api.model.ExploreSectionApiModel
import com.calnonia.data.explore.api.model.ExploreRalrivioRankingResponse

/**
 * Remote source for explore sections and ralrivio rankings.
 */
interface ExploreRemoteDataSource {
    suspend fun getSections(): List<ExploreSectionApiModel>
    suspend fun getRalrivioRanking(type: String): ExploreRalrivioRankingResponse
}
