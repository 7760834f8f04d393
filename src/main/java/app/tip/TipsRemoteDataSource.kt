/*
 * Declares the suspending network operations for tips. These fetch single tips, feeds, the tip of
 * the day and stats, and also purchase tips, finish tips and set favorite state.
 */
package app.tip

import com.calnonia.data.tip.api.model.request.FinishTipRequest
import com.calnonia.data.tip.api.model.request.PurchaseNewTipRequest
import com.calnonia.data.tip.api.model.response.FinishTipResponse
import com.calnonia.data.tip.api.model.response.PurchaseNewTipResponse
import com.calnonia.data.tip.api.model.response.TipResponse
import com.calnonia.data.tip.api.model.response.TipsResponse
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.tip.TipStats
import com.calnonia.model.tip.TipsBookiesFilterBundle
import com.calnonia.model.tip.TipsFilterBundle

interface TipsRemoteDataSource {
    suspend fun getTip(tipId: String): TipResponse
    suspend fun finishTip(tipId: String, request: FinishTipRequest): FinishTipResponse
    /**
     * Nullable. The implementation returns whatever the tipRowBundle conversion yields.
     */
    suspend fun getTipOfTheDay(): TipRowBundle?
    suspend fun getTipDetails(tipId: String): TipResponse
    suspend fun getNewFeedTips(): TipsBookiesFilterBundle
    /**
     * Returns nothing. The flag chooses the favorite state directly instead of toggling it.
     */
    suspend fun updateFavorite(tipId: String, isFavorite: Boolean)
    /**
     * Null when the API response has no stats object.
     */
    suspend fun getTipStats(tipId: String): TipStats?
    suspend fun getTipSummary(tipId: String): TipResponse
    /**
     * source is a list here, unlike getTipByOdds, which takes a single source string.
     */
    suspend fun getTipForSelection(
        selection: String,
        type: String,
        source: List<String>,
    ): TipResponse

    suspend fun purchaseTip(request: PurchaseNewTipRequest): PurchaseNewTipResponse
    /**
     * An empty bookmaker is sent as null. offset and limit are passed through as given, including
     * null.
     */
    suspend fun getTips(
        game: String,
        market: String,
        bookmaker: String,
        offset: Int?,
        limit: Int?,
    ): TipsResponse

    suspend fun getFeedTips(): TipsFilterBundle
    suspend fun getTipByOdds(
        selection: String,
        source: String,
    ): TipResponse
}
