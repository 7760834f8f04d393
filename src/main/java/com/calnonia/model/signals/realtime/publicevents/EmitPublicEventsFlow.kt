/*
 * Shares UselessObject events across the process: publish emits, collectors of flow receive them,
 * and reset stops late collectors from receiving the last one.
 */
package com.calnonia.model.signals.realtime.publicevents

import com.calnonia.model.signals.UselessObject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitPublicEventsFlow {
    private val mutableFlow: MutableSharedFlow<UselessObject> by lazy {
        // Each new collector gets the latest value replayed; with DROP_OLDEST, emit never
        // suspends, even when collectors are slow.
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }

    val flow: Flow<UselessObject>
        get() = mutableFlow

    suspend fun publish(masterChatHistory: UselessObject) {
        mutableFlow.emit(masterChatHistory)
    }

    fun reset() {
        mutableFlow.resetReplayCache()
    }

    val subscriptionFlow: StateFlow<Int>
        get() = mutableFlow.subscriptionCount
}
