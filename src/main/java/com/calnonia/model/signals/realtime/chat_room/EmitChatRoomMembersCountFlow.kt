/*
 * Singleton relay of chat room member count updates from publishers to collectors of flow; each
 * new collector gets the last update replayed until reset clears it.
 */
package com.calnonia.model.signals.realtime.chat_room

import com.calnonia.data.realtime.model.ChatRoomMembersCountUpdatedRealtime
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitChatRoomMembersCountFlow {

    private val myFlow: MutableSharedFlow<ChatRoomMembersCountUpdatedRealtime> by lazy {
        // The buffer holds one value and drops the oldest when full, so publish never suspends.
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    val subscriptionFlow: StateFlow<Int>
        get() = myFlow.subscriptionCount

    val flow: SharedFlow<ChatRoomMembersCountUpdatedRealtime>
        get() = myFlow

    suspend fun publish(realtime: ChatRoomMembersCountUpdatedRealtime) {
        myFlow.emit(realtime)
    }


    fun reset() {
        myFlow.resetReplayCache()
    }

}
