/*
 * Broadcasts RalrivioStatusRealTime updates through one lazily created shared flow: callers
 * publish into it, collect flow to observe, and watch subscriptionFlow for the live collector
 * count.
 */
package com.calnonia.model.signals.realtime.ralrivio_status

import com.calnonia.data.realtime.model.RalrivioStatusRealTime
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitNewStatusForChannelsFlow {
    private val mutableFlow: MutableSharedFlow<RalrivioStatusRealTime> by lazy {
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }

    val flow: Flow<RalrivioStatusRealTime>
        get() = mutableFlow

    suspend fun publish(masterChatHistory: RalrivioStatusRealTime) {
        mutableFlow.emit(masterChatHistory)
    }

    /**
     * Clears only the replayed value, so a collector that starts afterward waits for the next
     * publish; collectors already running are unaffected.
     */
    fun reset() {
        mutableFlow.resetReplayCache()
    }

    val subscriptionFlow: StateFlow<Int>
        get() = mutableFlow.subscriptionCount
}
