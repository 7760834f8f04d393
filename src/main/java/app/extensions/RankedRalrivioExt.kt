/*
 * Computed properties that turn a RankedRalrivio's stored codes and dates into a status, a premium
 * state and a stats range.
 */
package app.extensions

import app.stats.StatsTimeRange
import app.tip.status.isInFuture
import com.calnonia.presentation.chat.status.ChannelStatus as RalrivioStatus
import com.calnonia.model.ralrivio.RankedRalrivio

val RankedRalrivio.ralrivioStatus: RalrivioStatus
    get() = RalrivioStatus.fromCode(statusCode)

val RankedRalrivio.isPremiumActive: Boolean
get() = if (premiumExpiration != null && premiumPaused != null) {
    // When both dates exist, premium counts as active whenever the expiration is later than the
    // pause, regardless of the current time.
    premiumExpiration!!.time - premiumPaused!!.time > 0
} else premiumExpiration?.isInFuture() == true

val RankedRalrivio.statsPeriod: StatsTimeRange
get() = StatsTimeRange.fromName(profileStatsPeriod, StatsTimeRange.HISTORIC)
