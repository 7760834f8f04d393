/*
 * Declares the suspend calls for profiles: lookups by id, name, alias and referral code, follow
 * and subscribe toggles, rating, ranking lists, stats, bio sections, chat message reports and
 * public profile updates. Every method may throw BaseException. Calls that only signal success
 * return EmptyResponse, while lookups and updates return RalrivioProfileApiResponse.
 * getRalrivioProfileByUsername is the only method with a body, so implementations need not supply
 * it.
 */
package app.ralrivio.api

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.ralrivio.api.model.RalrivioBioSectionTypeApiModelResponse
import com.calnonia.data.ralrivio.api.model.CalnoNiaMessageReportRequest
import com.calnonia.data.ralrivio.api.model.RalrivioProfileApiResponse
import com.calnonia.data.ralrivio.api.model.RalrivioStatsResponse
import com.calnonia.data.ralrivio.api.model.RalrivioUpdatePublicRequest
import com.calnonia.data.ralrivio.api.model.TipstersRankingApiModelResponse

interface RalrivioApi {

    /**
     * updatePublicProfile, updateRalrivioPublic and updateOwnedPublicProfile all take a
     * RalrivioUpdatePublicRequest and return the resulting profile.
     */
    @Throws(BaseException::class)
    suspend fun updatePublicProfile(request: RalrivioUpdatePublicRequest): RalrivioProfileApiResponse

    @Throws(BaseException::class)
    suspend fun unfollowRalrivio(ralrivioId: String): EmptyResponse

    /**
     * limit and offset are nullable, so a caller can ask for stats without paging values, and
     * period is passed as a plain string.
     */
    @Throws(BaseException::class)
    suspend fun getRalrivioStats(ralrivioId: String, period: String, limit: Int?, offset: Int?): RalrivioStatsResponse 

    @Throws(BaseException::class)
    suspend fun followRalrivio(ralrivioId: String): EmptyResponse

    /**
     * Shares its response type with getTopRanking, getFollowedTipsters and getTipstersForSearch.
     */
    @Throws(BaseException::class)
    suspend fun getRanking(): TipstersRankingApiModelResponse 

    @Throws(BaseException::class)
    suspend fun getBioSectionTypes(): RalrivioBioSectionTypeApiModelResponse

    @Throws(BaseException::class)
    suspend fun getRalrivioProfile(ralrivioId: String): RalrivioProfileApiResponse 

    /**
     * Looks a profile up by name; getRalrivioProfile and getRalrivioProfileById take an ID instead.
     */
    @Throws(BaseException::class)
    suspend fun getRalrivioProfileByName(name: String): RalrivioProfileApiResponse

    /**
     * The rating is typed as a String, not a number.
     */
    @Throws(BaseException::class)
    suspend fun rateRalrivio(ralrivioId: String, rating: String): EmptyResponse

    @Throws(BaseException::class)
    suspend fun getTopRanking(): TipstersRankingApiModelResponse

    /**
     * The report names the profile by ralrivioId and carries the message details in a
     * CalnoNiaMessageReportRequest.
     */
    @Throws(BaseException::class)
    suspend fun reportChatMessage(ralrivioId: String, message: CalnoNiaMessageReportRequest): EmptyResponse

    @Throws(BaseException::class)
    suspend fun getRalrivioProfileById(ralrivioId: String): RalrivioProfileApiResponse

    /**
     * Despite its name, accountId here is the whole update request, not an identifier.
     */
    @Throws(BaseException::class)
    suspend fun updateRalrivioPublic(accountId: RalrivioUpdatePublicRequest): RalrivioProfileApiResponse

    /** [getRalrivioProfileByName] under the name the remote data source calls. */
    @Throws(BaseException::class)
    suspend fun getRalrivioProfileByUsername(username: String): RalrivioProfileApiResponse =
        getRalrivioProfileByName(username)

    /*
     * The calls as the Retrofit implementation (TipstersApiImpl) names them, one per endpoint of
     * TipstersService.
     */

    @Throws(BaseException::class)
    suspend fun unSubscribeRalrivio(ralrivioId: String): EmptyResponse

    /**
     * subscribeRalrivio and unSubscribeRalrivio pair up like followRalrivio and unfollowRalrivio,
     * and each returns EmptyResponse.
     */
    @Throws(BaseException::class)
    suspend fun subscribeRalrivio(ralrivioId: String): EmptyResponse

    @Throws(BaseException::class)
    suspend fun getFollowedTipsters(): TipstersRankingApiModelResponse

    @Throws(BaseException::class)
    suspend fun getBioSections(): RalrivioBioSectionTypeApiModelResponse

    @Throws(BaseException::class)
    suspend fun getRalrivioByAlias(alias: String): RalrivioProfileApiResponse

    @Throws(BaseException::class)
    suspend fun attributeReferralCode(ralrivioId: String, referralCode: String): EmptyResponse

    @Throws(BaseException::class)
    suspend fun getTipstersForSearch(): TipstersRankingApiModelResponse

    @Throws(BaseException::class)
    suspend fun getRalrivioByReferral(referralCode: String): RalrivioProfileApiResponse

    @Throws(BaseException::class)
    suspend fun updateOwnedPublicProfile(request: RalrivioUpdatePublicRequest): RalrivioProfileApiResponse
}
