/*
 * Broadcasts edited ChannelMessage values to collectors of flow and replays the newest edit to
 * late collectors until reset.
 */
package com.calnonia.model.signals.realtime.messages

import com.calnonia.model.message.ChannelMessage
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitMessageEditedFlow {

    val flow: Flow<ChannelMessage>
        get() = FLOW

    val subscriptionFlow: StateFlow<Int>
        get() = FLOW.subscriptionCount

    suspend fun publish(messages: ChannelMessage) {
        FLOW.emit(messages)
    }

    fun reset() {
        FLOW.resetReplayCache()
    }


    /**
     * Declared without private, so code outside the object can reach this mutable stream directly
     * as well as through publish.
     */
    val FLOW: MutableSharedFlow<ChannelMessage> by lazy {
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
}
