/*
 * Suspend contract for reading explore sections and ranking lists selected by a type string.
 */
package explore.api

import com.calnonia.data.explore.api.model.ExploreSectionsResponse
import com.calnonia.data.explore.api.model.ExploreRalrivioRankingResponse

interface ExploreApi {
    suspend fun getSections(): ExploreSectionsResponse

    suspend fun getRankingByType(type: String): ExploreRalrivioRankingResponse
}
