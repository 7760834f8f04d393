/*
 * Implements TipsRemoteDataSource over TipApi, and most methods return the API response as it is.
 * getTipOfTheDay, getNewFeedTips and getFeedTips convert the response through the imported
 * tipRowBundle and tipsRowBundleList extensions. getTipStats maps through TipStatsMappers, and
 * getTips turns an empty bookmaker into null.
 */
package app.tip

import app.tips.api.TipApi
import com.calnonia.data.tip.api.model.request.FinishTipRequest
import com.calnonia.data.tip.api.model.request.PurchaseNewTipRequest
import com.calnonia.data.tip.api.model.response.FinishTipResponse
import com.calnonia.data.tip.api.model.response.PurchaseNewTipResponse
import com.calnonia.data.tip.api.model.response.TipResponse
import com.calnonia.data.tip.api.model.response.TipsResponse
import com.calnonia.data.tip.api.model.response.tipRowBundle
import com.calnonia.data.tip.api.model.response.tipsRowBundleList
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.tip.TipStats
import com.calnonia.model.tip.TipsBookiesFilterBundle
import com.calnonia.model.tip.TipsFilterBundle
import mapping.TipStatsMappers

class TipsRemoteDataSourceImpl(
    private val api: TipApi,
) : TipsRemoteDataSource {
    override suspend fun getTip(tipId: String): TipResponse = api.getTip(tipId)

    override suspend fun finishTip(tipId: String, request: FinishTipRequest): FinishTipResponse =
        api.finishTip(tipId, request)

    /**
     * Converts the raw API result with the tipRowBundle extension, and a null from it is returned
     * as null.
     */
    override suspend fun getTipOfTheDay(): TipRowBundle? = api.getTipOfTheDay().tipRowBundle

    override suspend fun getTipDetails(tipId: String): TipResponse = api.getTipDetails(tipId)

    override suspend fun getNewFeedTips(): TipsBookiesFilterBundle = api.getNewFeedTips().tipsRowBundleList

    override suspend fun updateFavorite(tipId: String, isFavorite: Boolean) {
        // true calls likeTip and false calls unlikeTip. The API results are discarded.
        if (isFavorite) api.likeTip(tipId) else api.unlikeTip(tipId)
    }

    /**
     * A response with null stats yields null without calling the mapper. Otherwise the stats go
     * through TipStatsMappers.toModel.
     */
    override suspend fun getTipStats(tipId: String): TipStats? = api.getTipStats(tipId).stats?.let(TipStatsMappers::toModel)

    override suspend fun getTipSummary(tipId: String): TipResponse = api.getTipSummary(tipId)

    /**
     * Forwards all three arguments unchanged to updateTipArgument.
     */
    override suspend fun getTipForSelection(selection: String, type: String, source: List<String>): TipResponse =
        api.updateTipArgument(selection, type, source)

    override suspend fun purchaseTip(request: PurchaseNewTipRequest): PurchaseNewTipResponse =
        api.purchaseNewTip(request)

    /**
     * Example: a bookmaker of "" sends null to getRalrivioTips, while "x" is sent as "x". game,
     * market, offset and limit are passed unchanged.
     */
    override suspend fun getTips(
        game: String,
        market: String,
        bookmaker: String,
        offset: Int?,
        limit: Int?,
    ): TipsResponse = api.getRalrivioTips(game, market, bookmaker.ifEmpty { null }, offset, limit)

    override suspend fun getFeedTips(): TipsFilterBundle = api.getFeedTips().tipsRowBundleList

    /**
     * Forwards both strings unchanged to the API unlock call.
     */
    override suspend fun getTipByOdds(selection: String, source: String): TipResponse =
        api.unlock(selection, source)
}
