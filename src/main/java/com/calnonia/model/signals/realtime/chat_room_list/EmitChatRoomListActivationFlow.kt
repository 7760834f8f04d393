/*
 * Fans out chat room activation events to collectors of flow; publish feeds a single lazily built
 * shared stream, and subscriptionFlow reports how many collectors are currently attached.
 */
package com.calnonia.model.signals.realtime.chat_room_list

import com.calnonia.data.realtime.model.ChatRoomActivationRealTime
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitChatRoomListActivationFlow {

    val flow: Flow<ChatRoomActivationRealTime>
        get() = FLOW

    val subscriptionFlow: StateFlow<Int>
        get() = FLOW.subscriptionCount

    suspend fun publish(activationRealTime: ChatRoomActivationRealTime) {
        FLOW.emit(activationRealTime)
    }

    /**
     * Only drops the replayed value for future collectors; ones already collecting keep running.
     */
    fun reset() {
        FLOW.resetReplayCache()
    }


    private val FLOW: MutableSharedFlow<ChatRoomActivationRealTime> by lazy {
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    }

}
