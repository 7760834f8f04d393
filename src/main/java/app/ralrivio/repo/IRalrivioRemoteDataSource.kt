/*
 * Declares the suspending remote calls for ralrivio rankings, profiles, stats, referral lookup,
 * following, message reports and profile updates. Each call suspends, so callers run it from a
 * coroutine. Most calls return API models; getRalrivioByReferral returns the RankedRalrivio model,
 * and updateFollowing returns nothing.
 */
package app.ralrivio.repo

import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.ralrivio.api.model.CalnoNiaMessageReportRequest
import com.calnonia.data.ralrivio.api.model.RalrivioProfileApiResponse
import com.calnonia.data.ralrivio.api.model.RalrivioStatsApiModel
import com.calnonia.data.ralrivio.api.model.RalrivioUpdatePublicRequest
import com.calnonia.data.ralrivio.api.model.TipstersRankingApiModelResponse
import com.calnonia.model.ralrivio.RankedRalrivio

/**
 * The ralrivio calls of the API (app.ralrivio.api.RalrivioApi) as the remote data source offers
 * them; RalrivioRemoteDataSourceImpl forwards each one unchanged.
 */
internal interface IRalrivioRemoteDataSource {
    /**
     * Both ranking calls return the same response type, so callers handle them alike.
     */
    suspend fun getTipstersRanking(): TipstersRankingApiModelResponse

    suspend fun getTopTipstersRanking(): TipstersRankingApiModelResponse

    /**
     * A profile is fetched by id or by username, and both return one response type.
     */
    suspend fun getRalrivioProfile(ralrivioId: String): RalrivioProfileApiResponse

    suspend fun getRalrivioProfileByUsername(username: String): RalrivioProfileApiResponse

    /** Null when the response carries no stats. */
    suspend fun getRalrivioStats(ralrivioId: String, period: String, from: Int?, to: Int?): RalrivioStatsApiModel?

    suspend fun getRalrivioByReferral(referral: String): RankedRalrivio

    /**
     * Follow and unfollow give back only an EmptyResponse, so callers get no new follow state from
     * them.
     */
    suspend fun followRalrivio(ralrivioId: String): EmptyResponse

    suspend fun unfollowRalrivio(ralrivioId: String): EmptyResponse

    /**
     * Returns Unit, so the caller gets no response body. The rating is passed as a String.
     */
    suspend fun updateFollowing(ralrivioId: String, rating: String)

    suspend fun reportMessage(ralrivioId: String, request: CalnoNiaMessageReportRequest): EmptyResponse

    /**
     * Both updates take the same request type and return a profile response.
     */
    suspend fun updateProfile(request: RalrivioUpdatePublicRequest): RalrivioProfileApiResponse

    suspend fun updatePublicProfile(request: RalrivioUpdatePublicRequest): RalrivioProfileApiResponse
}
