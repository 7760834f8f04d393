/*
 * Carries RalrivioStatusRealTime updates on a shared flow separate from
 * EmitNewStatusForChannelsFlow, so a publish here reaches only this object's collectors.
 */
package com.calnonia.model.signals.realtime.ralrivio_status

import com.calnonia.data.realtime.model.RalrivioStatusRealTime
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitNewStatusInChannelFlow {
    private val mutableFlow: MutableSharedFlow<RalrivioStatusRealTime> by lazy {
        // A new collector at once gets the last published status unless reset ran since; on
        // overflow the oldest value is dropped, so publish does not wait.
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }

    val flow: Flow<RalrivioStatusRealTime>
        get() = mutableFlow

    suspend fun publish(masterChatHistory: RalrivioStatusRealTime) {
        mutableFlow.emit(masterChatHistory)
    }

    fun reset() {
        mutableFlow.resetReplayCache()
    }

    val subscriptionFlow: StateFlow<Int>
        get() = mutableFlow.subscriptionCount
}
