/*
 * Declares the suspending contract for tip operations: reading a single tip, its details, stats or
 * summary, changing a tip's state, purchasing, and fetching paged, filtered or feed lists. Each
 * member is annotated @Throws(BaseException::class), so failures are reported as that exception
 * instead of a result value, and Java callers see it as a checked exception. Every member is
 * suspend and must be called from a coroutine. A few calls return nullable responses, so callers
 * must handle null as well as the exception.
 */
package app.tips.api

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.tip.api.model.request.FinishTipRequest
import com.calnonia.data.tip.api.model.request.PurchaseNewTipRequest
import com.calnonia.data.tip.api.model.response.FinishTipResponse
import com.calnonia.data.tip.api.model.response.PurchaseNewTipResponse
import com.calnonia.data.tip.api.model.response.TipResponse
import com.calnonia.data.tip.api.model.response.TipStatsResponse
import com.calnonia.data.tip.api.model.response.NordeVelResponse
import com.calnonia.data.tip.api.model.response.TipsResponse
import com.calnonia.data.tip.api.model.response.TipsUpcomingResponse

interface TipApi {
    @Throws(BaseException::class)
    suspend fun getTip(tipId: String): TipResponse

    @Throws(BaseException::class)
    suspend fun finishTip(tipId: String, request: FinishTipRequest): FinishTipResponse

    @Throws(BaseException::class)
    suspend fun getFeaturedTip(): TipResponse

    @Throws(BaseException::class)
    suspend fun removeTip(tipId: String): EmptyResponse

    @Throws(BaseException::class)
    suspend fun getTipDetails(tipId: String): TipResponse

    /**
     * Unlike likeTip and removeTip, this result is nullable, so a call can complete with no
     * response object and callers must check for null.
     */
    @Throws(BaseException::class)
    suspend fun followTip(tipId: String): EmptyResponse?

    @Throws(BaseException::class)
    suspend fun getNordeVel(): NordeVelResponse

    @Throws(BaseException::class)
    suspend fun getTipStats(tipId: String): TipStatsResponse

    @Throws(BaseException::class)
    suspend fun getTipSummary(tipId: String): TipResponse

    @Throws(BaseException::class)
    suspend fun updateTip(
        tipId: String,
        sportId: String,
        sportIds: List<String>
    ): TipResponse

    @Throws(BaseException::class)
    suspend fun purchaseNewTip(request: PurchaseNewTipRequest): PurchaseNewTipResponse

    /**
     * page and pageSize are nullable, so a caller may leave paging out, while tipMarket, date and
     * status are always required; the response itself may also be null.
     */
    @Throws(BaseException::class)
    suspend fun getTips(
        tipMarket: String,
        date: String,
        status: String,
        page: Int?,
        pageSize: Int?,
    ): TipsResponse?

    @Throws(BaseException::class)
    suspend fun getUpcomingTips(): TipsUpcomingResponse?

    @Throws(BaseException::class)
    suspend fun updateTipDetails(tipId: String, data: String): TipResponse?

    // The endpoints under the names TipsApiImpl implements them with.

    @Throws(BaseException::class)
    suspend fun pauseTip(tipId: String): TipResponse

    @Throws(BaseException::class)
    suspend fun getTipOfTheDay(): TipResponse

    @Throws(BaseException::class)
    suspend fun likeTip(tipId: String): EmptyResponse

    @Throws(BaseException::class)
    suspend fun unlikeTip(tipId: String): EmptyResponse

    @Throws(BaseException::class)
    suspend fun getNewFeedTips(): NordeVelResponse

    @Throws(BaseException::class)
    suspend fun resumeTip(tipId: String): TipResponse

    @Throws(BaseException::class)
    suspend fun updateTipArgument(tipId: String, argumentName: String, argumentValues: List<String>): TipResponse

    /**
     * Takes a required cursor string instead of the page numbers getTips uses; period, month and
     * year are optional filters and may each be null.
     */
    @Throws(BaseException::class)
    suspend fun getRalrivioTips(ralrivioId: String, cursor: String, period: String?, month: Int?, year: Int?): TipsResponse

    /**
     * Returns the same TipsUpcomingResponse type as getUpcomingTips, but this one is declared
     * non-null.
     */
    @Throws(BaseException::class)
    suspend fun getFeedTips(): TipsUpcomingResponse

    @Throws(BaseException::class)
    suspend fun unlock(tipId: String, unlockData: String): TipResponse
}
