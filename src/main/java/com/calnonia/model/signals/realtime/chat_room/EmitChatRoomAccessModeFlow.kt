/*
 * Relays access mode updates from publish to all collectors of flow. subscriptionFlow counts the
 * active collectors, and reset clears the replayed update.
 */
package com.calnonia.model.signals.realtime.chat_room

import com.calnonia.data.realtime.model.ChatRoomAccessModeUpdated
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitChatRoomAccessModeFlow {
    private val sharedFlow: MutableSharedFlow<ChatRoomAccessModeUpdated> by lazy {
        // With replay = 1 and DROP_OLDEST, emit never suspends. A newer update replaces the
        // buffered one, so a late collector sees only the newest.
        MutableSharedFlow<ChatRoomAccessModeUpdated>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    }

    val flow: Flow<ChatRoomAccessModeUpdated>
        get() = sharedFlow

    suspend fun publish(updated: ChatRoomAccessModeUpdated) {
        sharedFlow.emit(updated)
    }

    val subscriptionFlow: StateFlow<Int>
        get() = sharedFlow.subscriptionCount

    fun reset() {
        // Collectors that start after this call get no stale update. Collectors already running
        // are unaffected.
        sharedFlow.resetReplayCache()
    }
}
