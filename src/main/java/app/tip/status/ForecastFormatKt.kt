package app.tip.status

import android.content.Context
import app.audio3.getString
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.TipOddFormatType

/**
 * Falls back to validOlMarket when newMarket is null or when the lookup for its key returns an
 * empty string.
 */
fun MatchForecast.getLocalizedMarket(context: Context): String {
    return if (newMarket != null) {
        getString(context, "bet_markets_$newMarket").ifEmpty { validOlMarket }
    } else {
        validOlMarket
    }
}

/**
 * Formats the odds for the match forecast based on the specified odds format type.
 * If formatted odds are available, it returns the corresponding odds based on the type.
 * If not, it uses the rate to format the odds.
 */
fun MatchForecast.formatOdds(type: TipOddFormatType?): String {
    // Pre-formatted odds are used only when marked valid. A null or other type, or odds that are
    // not valid, fall back to the rate with two decimals. A missing rate gives an empty string.
    return if (formattedOdds != null && formattedOdds?.isValid() == true) {
        formattedOdds?.let { odds ->
            when (type) {
                TipOddFormatType.DECIMAL -> odds.decimal
                TipOddFormatType.FRACTIONAL -> odds.fractional
                TipOddFormatType.AMERICAN -> odds.american
                else -> rate?.formatRateTwoDecimals()
            }
        }.orEmpty()
    } else {
        rate?.formatRateTwoDecimals()
    }.orEmpty()
}
