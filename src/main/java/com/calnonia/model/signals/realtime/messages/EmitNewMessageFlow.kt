/*
 * Broadcasts newly arrived ChannelMessage values: publish emits into a single stream and every
 * current collector of flow receives it, as does a late collector via replay.
 */
package com.calnonia.model.signals.realtime.messages

import com.calnonia.model.message.ChannelMessage
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitNewMessageFlow {

    val flow: Flow<ChannelMessage>
        get() = FLOW

    val subscriptionFlow: StateFlow<Int>
        get() = FLOW.subscriptionCount

    suspend fun publish(channelMessage: ChannelMessage) {
        FLOW.emit(channelMessage)
    }

    /**
     * Clears only the replayed message; subscriptionFlow and active collectors are unaffected.
     */
    fun reset() {
        FLOW.resetReplayCache()
    }


    private val FLOW: MutableSharedFlow<ChannelMessage> by lazy {
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
}
