/*
 * Retrofit declarations for the explore endpoints; the leading slash resolves each path from the
 * host root, and type becomes the query parameter.
 */
package explore.api

import com.calnonia.data.explore.api.model.ExploreSectionsResponse
import com.calnonia.data.explore.api.model.ExploreRalrivioRankingResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ExploreService {

    @GET("/v1/explore")
    fun getSections(): Call<ExploreSectionsResponse>

    @GET("/v1/explore/tipsters/rankings")
    fun getRankingByType(@Query("type") type: String): Call<ExploreRalrivioRankingResponse>
}
