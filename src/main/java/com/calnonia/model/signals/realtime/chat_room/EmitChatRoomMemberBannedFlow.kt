/*
 * Passes banned member ids from publish to collectors of flow. One shared flow keeps the newest id
 * for replay until reset clears it.
 */
package com.calnonia.model.signals.realtime.chat_room

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitChatRoomMemberBannedFlow {
    private val sharedFlow: MutableSharedFlow<String> by lazy {
        // A new collector immediately receives the last published id, even if it was emitted long
        // before.
        MutableSharedFlow<String>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    }

    val flow: Flow<String>
        get() = sharedFlow

    suspend fun publish(memberId: String) {
        sharedFlow.emit(memberId)
    }

    val subscriptionFlow: StateFlow<Int>
        get() = sharedFlow.subscriptionCount

    fun reset() {
        sharedFlow.resetReplayCache()
    }
}
