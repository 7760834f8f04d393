/*
 * Saves each realtime user notification through insertNotificationsUseCase and logs the outcomes.
 * listenUserEvents keeps the notification collector's job in spacesRealtimeJob, then starts the
 * user-events realtime use case. Both use cases' results go through fold to verbose log helpers
 * under the "Pusher" tag.
 */
package app.main.ext

import app.audio2.logVerbose
import app.common.resultkit.fold
import androidx.lifecycle.viewModelScope
import com.calnonia.model.notification.NotificationCenterModel
import com.calnonia.model.signals.realtime.user.EmitNotificationFlow
import com.calnonia.presentation.main.MainPresenter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun MainPresenter.listenUserEvents() {
    spacesRealtimeJob = (
        EmitNotificationFlow.flow.onEach { notification ->
            insertNotification(notification)
        }.launchIn(viewModelScope)
    )

    listenUserEventsRealTimeUseCase(viewModelScope) {
        it.fold(::logUserEventsError, ::logUserEventsSuccess)
    }
}

private fun MainPresenter.insertNotification(notification: NotificationCenterModel) {
    // Each notification is wrapped in a one-element list, so every emission makes its own insert
    // call.
    insertNotificationsUseCase(
        viewModelScope,
        listOf(notification)
    ) {
        it.fold(::logInsertNotificationError, ::logInsertNotificationSuccess)
    }
}

private fun logUserEventsError(error: Exception) {
    logVerbose("Pusher", "listenUserEvents::Error::  $error")
}

/**
 * The success value is Unit, so this line logs only Unit's string form.
 */
private fun logUserEventsSuccess(success: Unit) {
    logVerbose("Pusher", "listenUserEvents:: $success")
}

private fun logInsertNotificationError(error: Exception) {
    logVerbose("Pusher", "insertNotificationsUseCase::Error::  $error")
}

private fun logInsertNotificationSuccess(success: Unit) {
    logVerbose("Pusher", "insertNotificationsUseCase:: $success")
}
