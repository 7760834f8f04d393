/*
 * Broadcasts deleted message IDs as plain strings to collectors of flow, replaying the last ID to
 * late collectors until reset clears it.
 */
package com.calnonia.model.signals.realtime.messages

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitMessageDeletedFlow {

    val flow: Flow<String>
        get() = FLOW

    val subscriptionFlow: StateFlow<Int>
        get() = FLOW.subscriptionCount

    suspend fun publish(messageId: String) {
        FLOW.emit(messageId)
    }

    fun reset() {
        FLOW.resetReplayCache()
    }

    /**
     * Holds one value; a newer ID evicts an undelivered older one.
     */
    private val FLOW: MutableSharedFlow<String> by lazy {
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    }
}
