/*
 * Carries new ChannelMessage values for channels from publish to collectors of flow, with
 * subscriptionFlow telling how many collectors are listening at any moment.
 */
package com.calnonia.model.signals.realtime.messages

import com.calnonia.model.message.ChannelMessage
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitNewMessageForChannelsFlow {

    val flow: Flow<ChannelMessage>
        get() = FLOW

    val subscriptionFlow: StateFlow<Int>
        get() = FLOW.subscriptionCount

    suspend fun publish(channelMessage: ChannelMessage) {
        FLOW.emit(channelMessage)
    }

    fun reset() {
        FLOW.resetReplayCache()
    }


    /**
     * A replay slot of 1 doubles as the whole buffer, so a burst of messages leaves only the last
     * for lagging collectors.
     */
    private val FLOW: MutableSharedFlow<ChannelMessage> by lazy {
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
}
