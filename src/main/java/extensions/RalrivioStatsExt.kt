package extensions

import app.extensions.statsPeriod
import app.stats.StatsTimeRange
import app.tip.status.formatRateTwoDecimals
import com.calnonia.model.ralrivio.RalrivioStat
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.sport.Sport
import com.calnonia.model.sport.SportType
import com.calnonia.model.tip.TipOddFormatType

/** The ralrivio's default stats period (HISTORIC when it has none). */
fun RankedRalrivio.getStatsPeriod(): StatsTimeRange = statsPeriod

/**
 * The stats' average odds in the user's odds format, as MatchForecast.formatOdds does for a
 * forecast: the pre-formatted odds when they are valid, otherwise the average rate with two
 * decimals; empty when neither is there.
 */
fun formatStatOdds(stats: RalrivioStat, type: TipOddFormatType?): String {
    val odds = stats.formattedOdd
    return if (odds != null && odds.isValid()) {
        when (type) {
            TipOddFormatType.DECIMAL -> odds.decimal
            TipOddFormatType.FRACTIONAL -> odds.fractional
            TipOddFormatType.AMERICAN -> odds.american
            else -> stats.averageRate?.formatRateTwoDecimals()
        }.orEmpty()
    } else {
        stats.averageRate?.formatRateTwoDecimals().orEmpty()
    }
}

/** The icon of the sport's type. */
fun Sport.getIconRes(): Int = SportType.getFromName(getCorrectSportCode()).resIcon

/** The user's default stats period; UNDEFINED when none is stored. */
fun com.calnonia.model.user.User.toProfileStatsPeriod(): StatsTimeRange = StatsTimeRange.fromName(profileStatsPeriod)
