package app.ralrivio.repo

import app.ralrivio.api.RalrivioApi
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.ralrivio.api.model.CalnoNiaMessageReportRequest
import com.calnonia.data.ralrivio.api.model.RalrivioProfileApiResponse
import com.calnonia.data.ralrivio.api.model.RalrivioStatsApiModel
import com.calnonia.data.ralrivio.api.model.RalrivioUpdatePublicRequest
import com.calnonia.data.ralrivio.api.model.TipstersRankingApiModelResponse
import com.calnonia.data.ralrivio.api.model.mapToRankedRalrivio
import com.calnonia.model.ralrivio.RankedRalrivio

/**
 * Each call forwards to the api unchanged: no caching or retries, and any exception from the api
 * reaches the caller.
 */
internal class RalrivioRemoteDataSourceImpl(private val api: RalrivioApi) :
    IRalrivioRemoteDataSource, app.ralrivio.repo.RalrivioApi {
    override suspend fun getTipstersRanking(): TipstersRankingApiModelResponse =
        api.getRanking()

    override suspend fun getTopTipstersRanking(): TipstersRankingApiModelResponse =
        api.getTopRanking()

    override suspend fun getRalrivioProfile(ralrivioId: String): RalrivioProfileApiResponse =
        api.getRalrivioProfile(ralrivioId)

    override suspend fun getRalrivioProfileByUsername(username: String): RalrivioProfileApiResponse =
        api.getRalrivioProfileByUsername(username)

    /**
     * Only the stats field of the response is returned; null from or to values are passed through
     * to the api as they are.
     */
    override suspend fun getRalrivioStats(
        ralrivioId: String,
        period: String,
        from: Int?,
        to: Int?
    ): RalrivioStatsApiModel? =
        api.getRalrivioStats(ralrivioId, period, from, to).stats

    /**
     * The referral value is looked up through getRalrivioByReferral, and the response is mapped
     * to a RankedRalrivio.
     */
    override suspend fun getRalrivioByReferral(referral: String): RankedRalrivio {
        return api.getRalrivioByReferral(referral).mapToRankedRalrivio()
    }

    override suspend fun followRalrivio(ralrivioId: String): EmptyResponse =
        api.followRalrivio(ralrivioId)

    override suspend fun unfollowRalrivio(ralrivioId: String): EmptyResponse =
        api.unfollowRalrivio(ralrivioId)

    /**
     * The result of rateRalrivio is discarded, so callers get Unit, not the response body that
     * follow and unfollow return.
     */
    override suspend fun updateFollowing(ralrivioId: String, rating: String) {
        api.rateRalrivio(ralrivioId, rating)
    }

    override suspend fun reportMessage(ralrivioId: String, request: CalnoNiaMessageReportRequest): EmptyResponse =
        api.reportChatMessage(ralrivioId, request)

    /**
     * Same request type as updatePublicProfile but a different api call, so the two are not
     * interchangeable.
     */
    override suspend fun updateProfile(request: RalrivioUpdatePublicRequest): RalrivioProfileApiResponse {
        return api.updateRalrivioPublic(request)
    }

    override suspend fun updatePublicProfile(request: RalrivioUpdatePublicRequest): RalrivioProfileApiResponse {
        return api.updatePublicProfile(request)
    }

    /*
     * The calls under the names the use cases use (app.ralrivio.repo.RalrivioApi), each forwarded
     * to the api call that does the same thing.
     */

    /** The use case passes a referral code: the ralrivio is looked up through the referral endpoint. */
    override suspend fun getRankedRalrivio(ralrivioId: String): RankedRalrivio =
        api.getRalrivioByReferral(ralrivioId).mapToRankedRalrivio()

    override suspend fun getRalrivioDetails(ralrivioId: String): RalrivioProfileApiResponse =
        api.getRalrivioProfileById(ralrivioId)

    /** The request carries the ralrivio id, so it goes to the owned profile, as updateProfile does. */
    override suspend fun updateRalrivioProfile(request: RalrivioUpdatePublicRequest): RalrivioProfileApiResponse =
        api.updateOwnedPublicProfile(request)

    /** Like updateFollowing: the api's answer is discarded (the api has no endpoint for it). */
    override suspend fun updateRalrivioStatus(ralrivioId: String, status: String) {
        api.rateRalrivio(ralrivioId, status)
    }

    /** No endpoint unblocks a ralrivio, so an unblock cannot be sent. */
    override suspend fun unblockRalrivio(ralrivioId: String): EmptyResponse =
        throw UnsupportedOperationException("No endpoint unblocks a ralrivio")

    override suspend fun reportChatMessage(ralrivioId: String, request: CalnoNiaMessageReportRequest): EmptyResponse =
        api.reportChatMessage(ralrivioId, request)

    override suspend fun getFollowedTipstersRanking(): TipstersRankingApiModelResponse =
        api.getFollowedTipsters()

    override suspend fun getProfileByAlias(alias: String): RalrivioProfileApiResponse =
        api.getRalrivioByAlias(alias)
}
