/*
 * Distributes NotificationCenterModel values through a single process-wide shared flow, created on
 * first use of any member; publishers call publish and observers collect flow.
 */
package com.calnonia.model.signals.realtime.user

import com.calnonia.model.notification.NotificationCenterModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitNotificationFlow {
    private val mutableFlow: MutableSharedFlow<NotificationCenterModel> by lazy {
        // Replay of one means a collector started after a publish still sees that notification,
        // until reset runs.
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }

    val flow: Flow<NotificationCenterModel>
        get() = mutableFlow

    suspend fun publish(masterChatHistory: NotificationCenterModel) {
        mutableFlow.emit(masterChatHistory)
    }

    fun reset() {
        mutableFlow.resetReplayCache()
    }

    val subscriptionFlow: StateFlow<Int>
        get() = mutableFlow.subscriptionCount
}
