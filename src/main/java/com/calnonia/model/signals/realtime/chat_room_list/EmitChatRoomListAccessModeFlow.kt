/*
 * Relays chat room access-mode updates from publishers to every collector of flow through one
 * shared, process-wide stream that remembers the latest update until reset clears it.
 */
package com.calnonia.model.signals.realtime.chat_room_list

import com.calnonia.data.realtime.model.ChatRoomAccessModeUpdated
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitChatRoomListAccessModeFlow {

    val flow: Flow<ChatRoomAccessModeUpdated>
        get() = FLOW

    val subscriptionFlow: StateFlow<Int>
        get() = FLOW.subscriptionCount

    suspend fun publish(accessModeUpdated: ChatRoomAccessModeUpdated) {
        FLOW.emit(accessModeUpdated)
    }

    fun reset() {
        FLOW.resetReplayCache()
    }


    /**
     * Created on first use; replay of 1 with DROP_OLDEST keeps only the newest value, so publish
     * never suspends.
     */
    private val FLOW: MutableSharedFlow<ChatRoomAccessModeUpdated> by lazy {
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    }
}
