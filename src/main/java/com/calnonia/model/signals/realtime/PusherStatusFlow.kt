/*
 * Broadcasts connection state across the process. publish writes into one shared flow, created
 * lazily and held for the whole process. Each collector of flow first gets the latest state, then
 * every later one.
 */
package com.calnonia.model.signals.realtime

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.realtime.ConnectionState

object PusherStatusFlow {
    private val sharedFlow: MutableSharedFlow<ConnectionState> by lazy {
        // No reset exists here, so the last state stays replayed to every new collector.
        MutableSharedFlow<ConnectionState>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    }

    val flow: Flow<ConnectionState>
        get() = sharedFlow

    suspend fun publish(status: ConnectionState) {
        sharedFlow.emit(status)
    }

    val subscriptionFlow: StateFlow<Int>
        get() = sharedFlow.subscriptionCount
}
