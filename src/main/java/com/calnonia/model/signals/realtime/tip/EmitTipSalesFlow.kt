/*
 * Relays TipSalesChanged events from publishers to every collector of flow, replaying the newest
 * value to late collectors until reset clears it.
 */
package com.calnonia.model.signals.realtime.tip

import com.calnonia.data.realtime.model.TipSalesChanged
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitTipSalesFlow {
    private val mutableFlow: MutableSharedFlow<TipSalesChanged> by lazy {
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }

    val flow: Flow<TipSalesChanged>
        get() = mutableFlow

    suspend fun publish(masterChatHistory: TipSalesChanged) {
        mutableFlow.emit(masterChatHistory)
    }

    fun reset() {
        mutableFlow.resetReplayCache()
    }

    /**
     * Emits the number of active collectors, letting a publisher check whether anyone is listening
     * before it publishes.
     */
    val subscriptionFlow: StateFlow<Int>
        get() = mutableFlow.subscriptionCount
}
