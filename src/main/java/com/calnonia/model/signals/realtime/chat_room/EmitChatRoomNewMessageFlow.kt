/*
 * Broadcasts new chat messages from publish to collectors of flow. One message is replayed to each
 * new collector until reset clears it.
 */
package com.calnonia.model.signals.realtime.chat_room

import com.calnonia.model.chat_room.messages.ChatRoomMessage
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitChatRoomNewMessageFlow {
    private val sharedFlow: MutableSharedFlow<ChatRoomMessage> by lazy {
        // DROP_OLDEST means a collector that falls behind may skip messages, while publish never
        // suspends.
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
