/*
 * Forwards connection events from publish to collectors of flow. The flow is built on first access
 * and replays only the newest event, which reset removes.
 */
package com.calnonia.model.signals.realtime.chat_room

import com.calnonia.data.realtime.model.ChatRoomRalrivioConnected
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitChatRoomRalrivioConnectedFlow {
    private val sharedFlow: MutableSharedFlow<ChatRoomRalrivioConnected> by lazy {
        // Overflow drops the oldest buffered event instead of suspending emit.
        MutableSharedFlow<ChatRoomRalrivioConnected>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    val flow: Flow<ChatRoomRalrivioConnected>
        get() = sharedFlow

    suspend fun publish(connected: ChatRoomRalrivioConnected) {
        sharedFlow.emit(connected)
    }

    val subscriptionFlow: StateFlow<Int>
        get() = sharedFlow.subscriptionCount

    /**
     * After this call, new collectors wait for the next publish instead of getting the cached
     * event.
     */
    fun reset() = sharedFlow.resetReplayCache()
}
