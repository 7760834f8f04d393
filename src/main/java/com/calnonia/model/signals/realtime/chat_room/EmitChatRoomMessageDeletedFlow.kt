/*
 * Delivers deleted message ids from publish to collectors of flow. The most recent id is held for
 * replay until reset empties the cache.
 */
package com.calnonia.model.signals.realtime.chat_room

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitChatRoomMessageDeletedFlow {
    private val sharedFlow: MutableSharedFlow<String> by lazy {
        // Because of replay = 1, a newly attached collector receives the last deleted id it may
        // already have handled.
        MutableSharedFlow<String>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    }

    val flow: Flow<String>
        get() = sharedFlow

    suspend fun publish(messageId: String) {
        sharedFlow.emit(messageId)
    }

    val subscriptionFlow: StateFlow<Int>
        get() = sharedFlow.subscriptionCount

    fun reset() {
        sharedFlow.resetReplayCache()
    }
}
