package app.ralrivio.api

import app.data.base.BaseApi
import app.ralrivio.model.RalrivioIncludeType
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.ralrivio.api.model.AttributeReferralCodeRequest
import com.calnonia.data.ralrivio.api.model.RalrivioBioSectionTypeApiModelResponse
import com.calnonia.data.ralrivio.api.model.CalnoNiaMessageReportRequest
import com.calnonia.data.ralrivio.api.model.RalrivioProfileApiResponse
import com.calnonia.data.ralrivio.api.model.RalrivioStatsResponse
import com.calnonia.data.ralrivio.api.model.RalrivioUpdatePublicRequest
import com.calnonia.data.ralrivio.api.model.TipstersRankingApiModelResponse

/**
 * Each method passes its Retrofit Call to executeCall inside a lambda, so the request is only
 * built inside that block.
 */
internal class TipstersApiImpl(private val service: TipstersService) : BaseApi(), RalrivioApi {

    override suspend fun updatePublicProfile(request: RalrivioUpdatePublicRequest): RalrivioProfileApiResponse {
        return executeCall {
            service.updatePublicProfile(request)
        }
    }

    /**
     * Unsubscribe maps to the unfollow endpoint. It sends DELETE to the same path that
     * subscribeRalrivio sends POST to.
     */
    override suspend fun unSubscribeRalrivio(ralrivioId: String): EmptyResponse =
        executeCall {
            service.unfollowRalrivio(ralrivioId)
        }

    /**
     * month and year may be null. Retrofit leaves a null query value out of the URL, so in that
     * case only period is sent.
     */
    override suspend fun getRalrivioStats(
        ralrivioId: String,
        period: String,
        month: Int?,
        year: Int?
    ): RalrivioStatsResponse {
        return executeCall {
            service.getRalrivioStats(
                ralrivioId = ralrivioId,
                period = period,
                month = month,
                year = year
            )
        }
    }

    /**
     * Subscribing is the follow endpoint; there is no separate subscription route.
     */
    override suspend fun subscribeRalrivio(ralrivioId: String): EmptyResponse =
        executeCall {
            service.followRalrivio(ralrivioId)
        }

    override suspend fun getFollowedTipsters(): TipstersRankingApiModelResponse {
        return executeCall {
            service.getFollowedTipsters()
        }
    }

    override suspend fun getBioSections(): RalrivioBioSectionTypeApiModelResponse {
        return executeCall {
            service.getBioSectionTypes()
        }
    }

    /**
     * Profile lookups by alias and by id both request ralrivio stats in the same response. The
     * lookup by referral code sends no includes, so stats are not requested there.
     */
    override suspend fun getRalrivioByAlias(alias: String): RalrivioProfileApiResponse {
        return executeCall {
            service.getRalrivioByAlias(
                alias = alias,
                includes = listOf(RalrivioIncludeType.RALRIVIO_STATS.value)
            )
        }
    }

    override suspend fun getRalrivioProfile(ralrivioId: String): RalrivioProfileApiResponse {
        return executeCall {
            service.getRalrivioProfile(
                ralrivioId = ralrivioId,
                includes = listOf(RalrivioIncludeType.RALRIVIO_STATS.value)
            )
        }
    }

    override suspend fun attributeReferralCode(ralrivioId: String, referralCode: String): EmptyResponse {
        return executeCall {
            service.attributeReferralCode(
                id = ralrivioId,
                AttributeReferralCodeRequest(referralCode)
            )
        }
    }

    /**
     * Search reads the plain ranking endpoint with no query parameters.
     */
    override suspend fun getTipstersForSearch(): TipstersRankingApiModelResponse {
        return executeCall {
            service.getRankedTipsters()
        }
    }

    override suspend fun reportChatMessage(
        ralrivioId: String,
        request: CalnoNiaMessageReportRequest
    ): EmptyResponse {
        return executeCall {
            service.reportChatMessage(ralrivioId, request)
        }
    }

    override suspend fun getRalrivioByReferral(referralCode: String): RalrivioProfileApiResponse {
        return executeCall {
            service.getRalrivioByReferral(referralCode)
        }
    }

    /**
     * This writes to the owned profile path, while updatePublicProfile writes to the caller's own
     * profile path. Both send the same request type.
     */
    override suspend fun updateOwnedPublicProfile(request: RalrivioUpdatePublicRequest): RalrivioProfileApiResponse {
        return executeCall {
            service.updateOwnedPublicProfile(request)
        }
    }

    /*
     * The interface's older names, each served by the endpoint of the call above that does the
     * same thing.
     */

    override suspend fun unfollowRalrivio(ralrivioId: String): EmptyResponse = unSubscribeRalrivio(ralrivioId)

    override suspend fun followRalrivio(ralrivioId: String): EmptyResponse = subscribeRalrivio(ralrivioId)

    /** The public ranking: the plain ranking endpoint, as search reads it. */
    override suspend fun getRanking(): TipstersRankingApiModelResponse = getTipstersForSearch()

    /** The API has one ranking endpoint, so the top ranking is the same list. */
    override suspend fun getTopRanking(): TipstersRankingApiModelResponse = getTipstersForSearch()

    override suspend fun getBioSectionTypes(): RalrivioBioSectionTypeApiModelResponse = getBioSections()

    override suspend fun getRalrivioProfileByName(name: String): RalrivioProfileApiResponse = getRalrivioByAlias(name)

    override suspend fun getRalrivioProfileById(ralrivioId: String): RalrivioProfileApiResponse =
        getRalrivioProfile(ralrivioId)

    /** The owned-profile write, as the remote data source's updateProfile expects. */
    override suspend fun updateRalrivioPublic(accountId: RalrivioUpdatePublicRequest): RalrivioProfileApiResponse =
        updateOwnedPublicProfile(accountId)

    /** TipstersService has no rating endpoint, so a rating cannot be sent. */
    override suspend fun rateRalrivio(ralrivioId: String, rating: String): EmptyResponse =
        throw UnsupportedOperationException("No endpoint rates a ralrivio")
}
