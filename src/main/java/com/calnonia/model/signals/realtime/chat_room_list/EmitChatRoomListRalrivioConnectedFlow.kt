/*
 * Delivers ChatRoomRalrivioConnected events to collectors of flow, keeping the latest one so a
 * collector that starts late still receives it unless reset ran since.
 */
package com.calnonia.model.signals.realtime.chat_room_list

import com.calnonia.data.realtime.model.ChatRoomRalrivioConnected
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitChatRoomListRalrivioConnectedFlow {

    val flow: Flow<ChatRoomRalrivioConnected>
        get() = FLOW

    val subscriptionFlow: StateFlow<Int>
        get() = FLOW.subscriptionCount

    suspend fun publish(ralrivioConnected: ChatRoomRalrivioConnected) {
        FLOW.emit(ralrivioConnected)
    }

    fun reset() {
        FLOW.resetReplayCache()
    }


    /**
     * Built once on first access; lazy's default mode synchronizes that across threads.
     */
    private val FLOW: MutableSharedFlow<ChatRoomRalrivioConnected> by lazy {
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    }
}
