/*
 * Fans moderated chat messages out from publish to every collector of flow. The newest message is
 * kept for replay, subscriptionFlow counts collectors, and reset drops the replayed message.
 */
package com.calnonia.model.signals.realtime.chat_room

import com.calnonia.model.chat_room.messages.ChatRoomMessage
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitChatRoomModeratedMessageFlow {
    private val sharedFlow: MutableSharedFlow<ChatRoomMessage> by lazy {
        // Buffer overflow drops the oldest message, so emit never blocks the publisher.
        MutableSharedFlow<ChatRoomMessage>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    }

    val flow: Flow<ChatRoomMessage>
        get() = sharedFlow

    suspend fun publish(message: ChatRoomMessage) {
        sharedFlow.emit(message)
    }

    val subscriptionFlow: StateFlow<Int>
        get() = sharedFlow.subscriptionCount

    fun reset() {
        sharedFlow.resetReplayCache()
    }
}
