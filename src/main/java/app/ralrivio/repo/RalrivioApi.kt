package app.ralrivio.repo

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.ralrivio.api.model.CalnoNiaMessageReportRequest
import com.calnonia.data.ralrivio.api.model.RalrivioProfileApiResponse
import com.calnonia.data.ralrivio.api.model.RalrivioStatsApiModel
import com.calnonia.data.ralrivio.api.model.RalrivioUpdatePublicRequest
import com.calnonia.data.ralrivio.api.model.TipstersRankingApiModelResponse
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.data.base.api.model.EmptyResponse

interface RalrivioApi {

    /**
     * Gets the ralrivio public ranking
     */
    @Throws(BaseException::class)
    suspend fun getTipstersRanking(): TipstersRankingApiModelResponse
    @Throws(BaseException::class)
    suspend fun updatePublicProfile(request: RalrivioUpdatePublicRequest): RalrivioProfileApiResponse
    @Throws(BaseException::class)
    suspend fun getRankedRalrivio(ralrivioId: String): com.calnonia.model.ralrivio.RankedRalrivio

    /**
     * Gets the ralrivio details
     */
    @Throws(BaseException::class)
    suspend fun getRalrivioDetails(
        ralrivioId: String
    ): RalrivioProfileApiResponse

    @Throws(BaseException::class)
    suspend fun getRalrivioProfile(
        ralrivioId: String
    ): RalrivioProfileApiResponse
    @Throws(BaseException::class)
    suspend fun updateRalrivioProfile(
        request: RalrivioUpdatePublicRequest
    ): RalrivioProfileApiResponse

    /**
     * Returns Unit, unlike the other write calls, which return EmptyResponse.
     */
    @Throws(BaseException::class)
    suspend fun updateRalrivioStatus(
        ralrivioId: String,
        status: String
    ): Unit


    @Throws(BaseException::class)
    suspend fun unfollowRalrivio(ralrivioId: String): EmptyResponse

    @Throws(BaseException::class)
    suspend fun unblockRalrivio(ralrivioId: String): EmptyResponse
    /**
     * limit and offset are nullable, so a call may leave paging unset.
     */
    @Throws(BaseException::class)
    suspend fun getRalrivioStats(
        ralrivioId: String,
        rankingType: String
        ,limit :Int?,
        offset :Int?
    ): RalrivioStatsApiModel?

    @Throws(BaseException::class)
    suspend fun reportChatMessage(
        ralrivioId: String,
        request: CalnoNiaMessageReportRequest
    ): EmptyResponse

    /**
     * Has the same response type as getTipstersRanking, so it fits the myTipsters argument of
     * refreshTipsters.
     */
    @Throws(BaseException::class)
    suspend fun getFollowedTipstersRanking(): TipstersRankingApiModelResponse

    /** updatePublicProfile under the name the profile use cases call: the logged ralrivio's own profile. */
    @Throws(BaseException::class)
    suspend fun updateRalrivioPublic(request: RalrivioUpdatePublicRequest): RalrivioProfileApiResponse =
        updatePublicProfile(request)

    /** updateRalrivioProfile under the name the media use cases call: the request carries the ralrivio id. */
    @Throws(BaseException::class)
    suspend fun updateRalrivio(request: RalrivioUpdatePublicRequest): RalrivioProfileApiResponse =
        updateRalrivioProfile(request)

    /**
     * getRalrivioStats with the period nullable: a null period is sent as an empty one. offset (the
     * picked month) goes first and limit (its year) second, the month and year the api sends.
     */
    @Throws(BaseException::class)
    suspend fun getStats(ralrivioId: String, timePeriod: String?, offset: Int?, limit: Int?): RalrivioStatsApiModel? =
        getRalrivioStats(ralrivioId, timePeriod.orEmpty(), offset, limit)

    /** getRalrivioProfile under the name the profile lookup calls. */
    @Throws(BaseException::class)
    suspend fun getProfileById(ralrivioId: String): RalrivioProfileApiResponse = getRalrivioProfile(ralrivioId)

    /** The profile looked up by the ralrivio's alias instead of the id. */
    @Throws(BaseException::class)
    suspend fun getProfileByAlias(alias: String): RalrivioProfileApiResponse
}
