/*
 * Sends a chosen FilterStatsTime through the shared StatsTimeFilterFlow object.
 */
package app.signals

import app.stats.FilterStatsTime
import com.calnonia.model.signals.StatsTimeFilterFlow

class StatsTimeFilterPublisher {
    suspend fun publish(filter: FilterStatsTime){
        StatsTimeFilterFlow.publish(filter)
    }
}
