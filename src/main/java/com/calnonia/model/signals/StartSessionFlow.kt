package com.calnonia.model.signals

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

typealias SelectedRalrivioId = String

object StartSessionFlow {
    /**
     * A new collector immediately receives the most recent ralrivio id, and emit never suspends.
     */
    private val flowState by lazy { MutableSharedFlow<SelectedRalrivioId>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST) }

    val flow: Flow<SelectedRalrivioId> get() = flowState
    val subscriptionFlow get() = flowState.subscriptionCount

    suspend fun publish(ralrivioId: String) {
        flowState.emit(ralrivioId)
    }

    fun reset() {
        // Afterwards, new collectors wait for the next published id.
        flowState.resetReplayCache()
    }
}
