/*
 * Shares the latest FollowedRalrivio app-wide: publish emits it, flow delivers it to collectors,
 * and reset drops the replayed value.
 */
package com.calnonia.model.signals

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

object FollowedRalrivioFromFlow {
    /**
     * With one replay slot and DROP_OLDEST, emit never suspends, and late collectors get only the
     * newest value.
     */
    private val flowState by lazy {
        MutableSharedFlow<FollowedRalrivio?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }

    val flow: Flow<FollowedRalrivio?>
        get() = flowState
    val subscriptionFlow get() = flowState.subscriptionCount

    suspend fun publish(ralrivio: FollowedRalrivio?) {
        flowState.emit(ralrivio)
    }

    fun reset() {
        // Stops later collectors from receiving the stale ralrivio.
        flowState.resetReplayCache()
    }
}
