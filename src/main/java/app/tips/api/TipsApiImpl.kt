/*
 * Adapts TipsApiService's Retrofit calls to the suspending TipApi interface. Each method builds
 * any request body it needs, then hands the service's Call to BaseApi's execute, whose result is
 * returned as the typed response. The aliases near the end forward to another method of this
 * class, so one endpoint can be reached under two names. The only state is the injected service,
 * so calls need no particular order.
 */
package app.tips.api

import app.data.base.BaseApi
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.tip.api.model.request.FinishTipRequest
import com.calnonia.data.tip.api.model.request.PurchaseNewTipRequest
import com.calnonia.data.tip.api.model.request.UnlockTipRequest
import com.calnonia.data.tip.api.model.request.UpdateTipArgumentRequest
import com.calnonia.data.tip.api.model.response.FinishTipResponse
import com.calnonia.data.tip.api.model.response.PurchaseNewTipResponse
import com.calnonia.data.tip.api.model.response.TipResponse
import com.calnonia.data.tip.api.model.response.TipStatsResponse
import com.calnonia.data.tip.api.model.response.NordeVelResponse
import com.calnonia.data.tip.api.model.response.TipsResponse
import com.calnonia.data.tip.api.model.response.TipsUpcomingResponse

class TipsApiImpl(private val service: TipsApiService) : BaseApi(), TipApi {

    /**
     * Pausing and resuming (resumeTip below) use separate PUT endpoints under the tip's sales
     * path, and both return the tip itself as the result.
     */
    override suspend fun pauseTip(tipId: String): TipResponse {
        return execute { service.pauseTipSales(tipId) }
    }

    override suspend fun finishTip(tipId: String, request: FinishTipRequest): FinishTipResponse {
        return execute { service.finishTip(tipId, request) }
    }

    override suspend fun getTipOfTheDay(): TipResponse {
        return execute { service.getPromotedTip() }
    }

    override suspend fun likeTip(tipId: String): EmptyResponse {
        return execute { service.addTipLike(tipId) }
    }

    override suspend fun getTip(tipId: String): TipResponse {
        return execute { service.getTip(tipId) }
    }

    override suspend fun unlikeTip(tipId: String): EmptyResponse {
        return execute { service.removeTipLike(tipId) }
    }

    /**
     * Same request as getFeedTips, decoded as NordeVelResponse instead of TipsUpcomingResponse.
     */
    override suspend fun getNewFeedTips(): NordeVelResponse {
        return execute { service.getNewFeedTips() }
    }

    override suspend fun getTipStats(tipId: String): TipStatsResponse {
        return execute { service.getTipStats(tipId) }
    }

    override suspend fun resumeTip(tipId: String): TipResponse {
        return execute { service.resumeTipSales(tipId) }
    }

    override suspend fun updateTipArgument(
        tipId: String,
        argumentName: String,
        argumentValues: List<String>
    ): TipResponse {
        return execute {
            // The request is built inside the execute block, so the argument name goes out as
            // analysis and the values list as mediaFilesId in the PUT body.
            val request = UpdateTipArgumentRequest(
                analysis = argumentName,
                mediaFilesId = argumentValues
            )
            service.updateTipArgument(tipId, request)
        }
    }

    override suspend fun purchaseNewTip(request: PurchaseNewTipRequest): PurchaseNewTipResponse {
        return execute { service.purchaseNewTip(request) }
    }

    override suspend fun getRalrivioTips(
        ralrivioId: String,
        cursor: String,
        period: String?,
        month: Int?,
        year: Int?
    ): TipsResponse {
        return execute {
            // limit is not passed, so the service's default of 30 per page applies; a null period,
            // month or year is left out of the query by Retrofit.
            service.getRalrivioTips(
                ralrivioId = ralrivioId,
                cursor = cursor,
                period = period,
                month = month,
                year = year
            )
        }
    }

    override suspend fun getFeedTips(): TipsUpcomingResponse {
        return execute {
            service.getUpcomingTips()
        }
    }

    override suspend fun unlock(
        tipId: String,
        unlockData: String
    ): TipResponse {
        return execute {
            // The unlockData string is wrapped in UnlockTipRequest and sent as the PUT body, not
            // in the path or query.
            service.unlockTip(
                tipId,
                UnlockTipRequest(unlockData)
            )
        }
    }

    // TipApi's other names for the same endpoints.

    override suspend fun getFeaturedTip(): TipResponse = getTipOfTheDay()

    /**
     * removeTip and followTip reuse the like endpoints, so removeTip sends DELETE and followTip
     * sends POST to the tip's likes path.
     */
    override suspend fun removeTip(tipId: String): EmptyResponse = unlikeTip(tipId)

    override suspend fun getTipDetails(tipId: String): TipResponse = getTip(tipId)

    override suspend fun followTip(tipId: String): EmptyResponse = likeTip(tipId)

    override suspend fun getNordeVel(): NordeVelResponse = getNewFeedTips()

    override suspend fun getTipSummary(tipId: String): TipResponse = getTip(tipId)

    /**
     * sportId becomes the argument name and sportIds the values, so they end up as analysis and
     * mediaFilesId in the edit request.
     */
    override suspend fun updateTip(tipId: String, sportId: String, sportIds: List<String>): TipResponse =
        updateTipArgument(tipId, sportId, sportIds)

    /**
     * Arguments pass by position: tipMarket becomes ralrivioId, date the cursor, status the
     * period, page the month and pageSize the year.
     */
    override suspend fun getTips(tipMarket: String, date: String, status: String, page: Int?, pageSize: Int?): TipsResponse =
        getRalrivioTips(tipMarket, date, status, page, pageSize)

    override suspend fun getUpcomingTips(): TipsUpcomingResponse = getFeedTips()

    /**
     * Sets only analysis on the edit request, leaving mediaFilesId to whatever
     * UpdateTipArgumentRequest supplies when it is omitted.
     */
    override suspend fun updateTipDetails(tipId: String, data: String): TipResponse =
        execute { service.updateTipArgument(tipId, UpdateTipArgumentRequest(analysis = data)) }
}
