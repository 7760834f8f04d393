/*
 * Holds the latest Sport for collectors; reset removes it, so new collectors then start without
 * one.
 */
package com.calnonia.model.signals

import com.calnonia.model.sport.Sport
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

object SportFilterTipsFlow {
    private val flowState by lazy { MutableSharedFlow<Sport>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST) }

    val flow: Flow<Sport> get() = flowState
    val subscriptionFlow get() = flowState.subscriptionCount

    /**
     * Never suspends, and a newer sport replaces the replayed one.
     */
    suspend fun publish(sport: Sport) {
        flowState.emit(sport)
    }

    fun reset() {
        flowState.resetReplayCache()
    }
}
