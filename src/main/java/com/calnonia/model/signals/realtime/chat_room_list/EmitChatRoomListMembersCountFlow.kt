/*
 * Carries member-count updates for chat rooms from publish to all collectors of flow, replaying
 * the most recent count to anyone who starts collecting later.
 */
package com.calnonia.model.signals.realtime.chat_room_list

import com.calnonia.data.realtime.model.ChatRoomMembersCountUpdatedRealtime
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitChatRoomListMembersCountFlow {

    val flow: Flow<ChatRoomMembersCountUpdatedRealtime>
        get() = FLOW

    val subscriptionFlow: StateFlow<Int>
        get() = FLOW.subscriptionCount

    suspend fun publish(membersCountUpdatedRealtime: ChatRoomMembersCountUpdatedRealtime) {
        FLOW.emit(membersCountUpdatedRealtime)
    }

    fun reset() {
        FLOW.resetReplayCache()
    }


    /**
     * If a collector lags, older counts are overwritten rather than queued, e.g. publishing 5 then
     * 7 before it resumes delivers only 7.
     */
    private val FLOW: MutableSharedFlow<ChatRoomMembersCountUpdatedRealtime> by lazy {
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    }
}
