/*
 * Broadcasts new chat room messages for the room list: publish pushes into a shared stream, flow
 * exposes it read-only, and reset forgets the replayed message.
 */
package com.calnonia.model.signals.realtime.chat_room_list

import com.calnonia.model.chat_room.messages.ChatRoomMessage
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitChatRoomListNewMessageFlow {

    val flow: Flow<ChatRoomMessage>
        get() = FLOW

    /**
     * Counts active collectors of flow; it drops back as they are cancelled.
     */
    val subscriptionFlow: StateFlow<Int>
        get() = FLOW.subscriptionCount

    suspend fun publish(message: ChatRoomMessage) {
        FLOW.emit(message)
    }

    fun reset() {
        FLOW.resetReplayCache()
    }


    private val FLOW: MutableSharedFlow<ChatRoomMessage> by lazy {
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    }
}
