package com.calnonia.presentation.notifications

import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import com.calnonia.model.notification.NotificationCenterModel
import app.audio2.logVerbose
import app.notification.usecase.DeleteNotificationUseCase
import app.notification.usecase.GetNotificationsUseCase
import app.notification.usecase.MarkNotificationsAsReadUseCase
import app.notification.usecase.RefreshNotificationsUseCase
import app.common.resultkit.Result
import app.common.resultkit.fold
import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackEventUseCase
import app.sync.UpdateUserSilenceNotificationsUseCase
import java.util.Date

/**
 * Presenter for the notification center. On the empty outcome of the local load, unexpired unread
 * items are marked as read. When that also ends empty, loading is hidden and a refresh runs, and
 * the refresh result is ignored.
 */
class NotificationCenterViewModel(
    private val getLocalNotificationsUseCase: GetNotificationsUseCase,
    private val markNotificationsAsReadUseCase: MarkNotificationsAsReadUseCase,
    private val refreshNotificationsUseCase: RefreshNotificationsUseCase,
    private val updateUserSilenceNotificationsUseCase: UpdateUserSilenceNotificationsUseCase,
    private val deleteNotificationUseCase: DeleteNotificationUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase
) : BasePresenter<NotificationCenterViewModel.NotificationCenterView>() {

    /**
     * Notifications currently shown in the notification center
     */
    private val notifications = mutableListOf<NotificationCenterModel>()

    /**
     * Source screen, from where the notification center was opened,
     * sent with the BI view event
     */
    private var sourceScreen = ""

    /**
     * Loads the locally stored notifications
     */
    private fun loadAndRefresh() {
        getLocalNotificationsUseCase.run(
            onResult = ::handleLoadResult,
            scope = viewModelScope
        )
    }

    /**
     * Processes the result of loading the local notifications
     */
    private fun handleLoadResult(result: Result<List<NotificationCenterModel>>) =
        result.fold(
            onError = ::showLoadError,
            onValue = ::applyLoadedNotifications,
            onFinish = ::onLoadCompleted
        )

    /**
     * Shows an error if loading failed.
     */
    private fun showLoadError(error: Exception) =
        view?.showError(error)

    /**
     * Saves the loaded data and displays it on screen
     */
    private fun applyLoadedNotifications(newNotifications: List<NotificationCenterModel>) {
        // Replaces the list instead of appending, so repeated loads never duplicate entries.
        notifications.apply {
            clear()
            addAll(newNotifications)
        }
        view?.showNotifications(newNotifications)
        view?.hideLoading()
    }

    /**
     * Marks the loaded unread notifications as read
     */
    private fun onLoadCompleted() =
        markUnreadAsRead()

    /**
     * Enqueues downloading of fresh notification data
     */
    private fun reloadNotifications() {
        refreshNotificationsUseCase.run(
            onResult = ::handleReloadResult,
            scope = viewModelScope
        )
    }

    /**
     * The result of downloading notifications is ignored.
     */
    private fun handleReloadResult(result: Result<List<NotificationCenterModel>>) =
        result.fold(
            onError = {},
            onValue = {},
            onFinish = {}
        )

    /**
     * Marks the unexpired unread notifications as read on the server
     */
    private fun markUnreadAsRead() {
        val date = Date()
        // An item is expired only if expiredAt is strictly before now, and a null expiredAt never
        // expires. With expiredAt at 1000 ms and now at 2000 ms, the id is skipped.
        val notReadNotifications = notifications
            .filterNot { it.expiredAt != null && it.expiredAt!!.time < date.time }
            .filterNot { it.read }
            .map { it.id }
        // The id list can be empty when every item is read or expired, and it is still sent.
        markNotificationsAsReadUseCase.execute(
            params = notReadNotifications,
            scope = viewModelScope,
            onResult = ::handleRefreshResult
        )
    }

    /**
     * Event handler for notification deletion, and opening the link after deletion
     */
    fun onNotificationClick(link: String, notification: NotificationCenterModel) {
        // Matched by id against the loaded list. An unknown id finds null and takes the plain
        // click path without deleting.
        val clickedNotification = notifications.find { it.id == notification.id }
        if (clickedNotification?.deleteAfterClick == true) {
            // The item is removed and redrawn before the server delete completes, so it disappears
            // from the screen even if deletion fails.
            notifications.remove(clickedNotification)
            view?.showNotifications(notifications)
            // Tracking and opening the link happen only on the empty outcome of the delete. Error
            // and success only log.
            deleteNotificationUseCase.execute(
                params = clickedNotification.id,
                scope = viewModelScope,
                onResult = { result -> handleDeleteResult(link, notification, result) }
            )
        } else {
            handleNotificationClick(link, notification)
        }
    }

    /**
     * Processing the notification update result.
     * If it was successful, it refreshes the data.
     */
    private fun handleRefreshResult(result: Result<Unit>) =
        result.fold(
            onError = ::reportRefreshError,
            onValue = ::ignoreRefreshUnit,
            onFinish = ::reloadAfterRefresh
        )

    /**
     * Shows the error if marking as read failed
     */
    private fun reportRefreshError(error: Exception) =
        view?.showError(error)

    /**
     * Ignore the result of the notification update, as it is just a unit
     */
    private fun ignoreRefreshUnit(unit: Unit) = Unit

    /**
     * Hides the loading and downloads the notification data again.
     */
    private fun reloadAfterRefresh() {
        view?.hideLoading()
        reloadNotifications()
    }

    /**
     * This one handles what we would usually
     * do when clicking a notification, but for
     * a notification that already passed through delete.
     */
    private fun handleDeleteResult(
        link: String,
        notification: NotificationCenterModel,
        result: Result<Unit>
    ) = result.fold(
        onError = { logVerbose(tag = "NOTIFICATIONS", msg = "deleteNotificationUseCase: FAIL: $it") },
        onValue = { logVerbose(tag = "NOTIFICATIONS", msg = "deleteNotificationUseCase: OK") },
        onFinish = { handleNotificationClick(link, notification) }
    )

    /** Pull-to-refresh: loads the stored list again, which then marks it read and refetches. */
    fun refresh() = loadAndRefresh()

    fun loadNotifications(from: String) {
        // Must be set before trackCenterViewed, which sends it as the source screen.
        sourceScreen = from
        view?.showLoading()
        loadAndRefresh()
        trackCenterViewed()
    }

    fun onStop3() {

    }

    private fun trackCenterViewed() {
        trackCustomEvent(
            trackBIEventUseCase,
            "NOTIFICATION_CENTER_VIEWED",
            mapOf(
                "source_screen_name" to sourceScreen
            )
        )
    }

    private fun handleNotificationClick(link: String, notification: NotificationCenterModel) {
        // A null notification link is tracked as an empty url.
        trackCustomEvent(
            trackBIEventUseCase,
            "NOTIFICATION_CLICKED",
            mapOf(
                "notification_id" to notification.id
            ),
            mapOf(
                "notification_id" to notification.id,
                "webhook_id" to notification.webhookId,
                "text" to notification.text,
                "url" to (notification.link ?: ""),
                "type" to notification.type
            )
        ) {
            openLink(link)
        }
    }

    private fun openLink(link: String) {
        // An empty link means there is nothing to open, so no navigation happens.
        if (link.isNotEmpty()) {
            view?.navigateToLink(link)
        }
    }

    interface NotificationCenterView {
        fun showNotifications(notifications: List<NotificationCenterModel>)
        fun showLoading()
        fun hideLoading()
        fun showError(error: Throwable)
        fun navigateToLink(link: String)
    }
}
