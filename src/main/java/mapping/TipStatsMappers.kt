package mapping

import com.calnonia.data.tip.api.model.TipStatsApiModel
import com.calnonia.model.tip.TipStats

/**
 * Values pass through one to one, with no defaults or conversion applied.
 */
fun TipStatsApiModel.toModel(): TipStats {
    return TipStats(
        tipId = tipId,
        ralrivioId = ralrivioId,
        totalVisits = totalVisits,
        totalRatings = totalRatings,
        ratingsAverageScore = ratingsAverageScore,
        totalPurchases = totalPurchases,
        totalPremiumPurchases = totalPremiumPurchases
    )
}

/** The mapping above in the form the data source calls it: TipStatsMappers::toModel. */
object TipStatsMappers {
    fun toModel(stats: TipStatsApiModel): TipStats = stats.toModel()
}
