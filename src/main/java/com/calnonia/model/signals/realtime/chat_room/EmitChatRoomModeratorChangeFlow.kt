package com.calnonia.model.signals.realtime.chat_room

import com.calnonia.data.realtime.model.ChatRoomModeratorChange
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitChatRoomModeratorChangeFlow {
    private val sharedFlow: MutableSharedFlow<ChatRoomModeratorChange> by lazy {
        // When a slow collector lags, older changes are dropped and emit still returns right away.
        MutableSharedFlow<ChatRoomModeratorChange>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    val flow: Flow<ChatRoomModeratorChange>
        get() = sharedFlow

    suspend fun publish(change: ChatRoomModeratorChange) {
        sharedFlow.emit(change)
    }

    val subscriptionFlow: StateFlow<Int>
        get() = sharedFlow.subscriptionCount

    /**
     * Only the replay cache is cleared; active subscriptions remain.
     */
    fun reset() = sharedFlow.resetReplayCache()
}
