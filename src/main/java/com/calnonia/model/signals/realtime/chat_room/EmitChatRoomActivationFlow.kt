/*
 * Relays activation events from publish to collectors of flow. The lazily built flow keeps only
 * the newest event for replay, and reset removes it.
 */
package com.calnonia.model.signals.realtime.chat_room

import com.calnonia.data.realtime.model.ChatRoomActivationRealTime
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitChatRoomActivationFlow {
    private val sharedFlow: MutableSharedFlow<ChatRoomActivationRealTime> by lazy {
        // One replay slot with DROP_OLDEST lets emit return without waiting on slow collectors.
        // Those collectors may then miss intermediate events.
        MutableSharedFlow<ChatRoomActivationRealTime>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    val flow: Flow<ChatRoomActivationRealTime>
        get() = sharedFlow

    suspend fun publish(time: ChatRoomActivationRealTime) {
        sharedFlow.emit(time)
    }

    val subscriptionFlow: StateFlow<Int>
        get() = sharedFlow.subscriptionCount

    /**
     * Clears only the replay slot. Live subscriptions and subscriptionCount stay as they are.
     */
    fun reset() = sharedFlow.resetReplayCache()
}
