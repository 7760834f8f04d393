/*
 * Exposes the shared stream of FilterStatsTime selections from StatsTimeFilterFlow, passed through
 * without filtering.
 */
package app.signals

import app.stats.FilterStatsTime
import com.calnonia.model.signals.StatsTimeFilterFlow
import kotlinx.coroutines.flow.Flow

class StatsTimeFilterFlowSource {
    fun getFlow(): Flow<FilterStatsTime> {
        return StatsTimeFilterFlow.flow
    }
}
