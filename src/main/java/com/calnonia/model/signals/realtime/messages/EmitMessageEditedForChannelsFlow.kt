/*
 * Relays edited ChannelMessage values for channels through its own shared stream, separate from
 * any other object's, so publishing here reaches only collectors of this flow.
 */
package com.calnonia.model.signals.realtime.messages

import com.calnonia.model.message.ChannelMessage
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitMessageEditedForChannelsFlow {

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
     * Keeps only the newest edit; publish therefore never waits on slow collectors.
     */
    private val FLOW: MutableSharedFlow<ChannelMessage> by lazy {
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
}
