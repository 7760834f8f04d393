/*
 * Passes unbanned member ids from publish to collectors of flow. The latest id is replayed to new
 * collectors until reset runs.
 */
package com.calnonia.model.signals.realtime.chat_room

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitChatRoomMemberUnbannedFlow {
    private val sharedFlow: MutableSharedFlow<String> by lazy {
        // DROP_OLDEST keeps publish from suspending. When ids arrive faster than collection, older
        // ones are overwritten.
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
