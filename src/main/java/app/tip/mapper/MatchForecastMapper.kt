/*
 * Converts a match forecast from its API model to the domain model. Fields are copied directly,
 * and the odds are converted only when present, otherwise left null.
 */
package app.tip.mapper

import com.calnonia.data.tip.api.model.MatchForecastApiModel
import com.calnonia.model.tip.MatchForecast

fun MatchForecastApiModel.toMatchForecast() = MatchForecast(
        id = id,
        matchId = matchId,
        market = market,
        pick = pick,
        scope = scope,
        newMarket = newMarket,
        rate = rate,
        result = result,
        formattedOdds = formattedOdds?.toTipFormattedOdd()
    )
