/*
 * Shares chat room moderator changes between publishers and collectors of flow through one stream
 * held by the object, with the last change replayed to new collectors.
 */
package com.calnonia.model.signals.realtime.chat_room_list

import com.calnonia.data.realtime.model.ChatRoomModeratorChange
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitChatRoomListModeratorChangeFlow {

    val flow: Flow<ChatRoomModeratorChange>
        get() = FLOW

    val subscriptionFlow: StateFlow<Int>
        get() = FLOW.subscriptionCount

    /**
     * Suspends only in name: the overflow policy lets emit return without waiting for collectors.
     */
    suspend fun publish(moderatorChange: ChatRoomModeratorChange) {
        FLOW.emit(moderatorChange)
    }

    fun reset() {
        FLOW.resetReplayCache()
    }


    private val FLOW: MutableSharedFlow<ChatRoomModeratorChange> by lazy {
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    }
}
