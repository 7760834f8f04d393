/*
 * Passes ChannelMessageDeleteApiModel deletions from publish to every collector of flow through
 * one shared stream kept for the life of the process.
 */
package com.calnonia.model.signals.realtime.messages

import com.calnonia.data.spaces.api.model.ChannelMessageDeleteApiModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitMessageDeletedForChannelsFlow {

    val flow: Flow<ChannelMessageDeleteApiModel>
        get() = FLOW

    val subscriptionFlow: StateFlow<Int>
        get() = FLOW.subscriptionCount

    suspend fun publish(channelMessageDeleteApiModel: ChannelMessageDeleteApiModel) {
        FLOW.emit(channelMessageDeleteApiModel)
    }

    /**
     * Afterwards a new collector waits for the next deletion instead of immediately receiving the
     * previous one.
     */
    fun reset() {
        FLOW.resetReplayCache()
    }


    private val FLOW: MutableSharedFlow<ChannelMessageDeleteApiModel> by lazy {
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
}
