/*
 * Passes FilterStatsTime values to active collectors without replay, so a late collector misses
 * earlier filters.
 */
package com.calnonia.model.signals

import app.stats.FilterStatsTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

object StatsTimeFilterFlow {
    private val flowState by lazy { MutableSharedFlow<FilterStatsTime>() }

    val flow: Flow<FilterStatsTime> get() = flowState
    val subscriptionFlow get() = flowState.subscriptionCount

    /**
     * Suspends until each current collector has received the filter.
     */
    suspend fun publish(filter: FilterStatsTime) {
        flowState.emit(filter)
    }

    fun reset() {
        flowState.resetReplayCache()
    }
}
