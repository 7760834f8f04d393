/*
 * A signal with no payload: its last UselessObject emission is replayed to collectors that join
 * later.
 */
package com.calnonia.model.signals

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

object TipsTabClickFlow {
    private val flowState by lazy { MutableSharedFlow<UselessClass?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST) }
    val flow: Flow<UselessClass?> get() = flowState
    val subscriptionFlow get() = flowState.subscriptionCount
    /**
     * Each call is delivered, because equal values are not skipped.
     */
    suspend fun publish() {
        flowState.emit(UselessObject)
    }
}
