/*
 * Holds the latest notification center model for any collector: publish emits it, new collectors
 * receive the last one replayed, and reset discards that replay.
 */
package com.calnonia.model.signals.realtime.notifications

import com.calnonia.model.notification.NotificationCenterModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitNotificationFlow {

    private val myFlow: MutableSharedFlow<NotificationCenterModel> by lazy {
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    /**
     * Live count of collectors, observable as a StateFlow, so a caller can tell whether anyone is
     * listening before publishing.
     */
    val subscriptionFlow: StateFlow<Int>
        get() = myFlow.subscriptionCount

    val flow: SharedFlow<NotificationCenterModel>
        get() = myFlow

    suspend fun publish(notification: NotificationCenterModel) {
        myFlow.emit(notification)
    }


    fun reset()  {
        myFlow.resetReplayCache()
    }

}
