/*
 * Drives the notification list screen by loading stored notifications into a local cache and
 * showing them, then marking the unread, unexpired ones as read, and then asking for a refresh.
 * These three use cases run as a chain on viewModelScope, each started from the previous one's
 * onFinish branch. The notifications list is the presenter's own copy of what the view shows, and
 * clicks read and edit it, so a click before the first load finds no match and is only tracked.
 * Analytics events are sent when the screen is viewed and on each click.
 */
package com.calnonia.presentation.notifications

import app.di3.GetLoggedUserInMemoryUseCase
import androidx.lifecycle.viewModelScope
import com.calnonia.model.notification.NotificationCenterModel
import com.calnonia.presentation.base.NewBasePresenter
import java.util.Date
import app.util.Logger
import app.notification.usecase.DeleteNotificationUseCase
import app.notification.usecase.GetNotificationsUseCase as GetLocalNotificationsUseCase
import app.notification.usecase.MarkNotificationsAsReadUseCase
import app.notification.usecase.RefreshNotificationsUseCase
import app.sync.UpdateUserSilenceNotificationsUseCase
import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackEventUseCase
import app.common.resultkit.fold

class NotificationCenterPresenter(
    private val getLocalNotificationsUseCase: GetLocalNotificationsUseCase,
    private val markNotificationsAsReadUseCase: MarkNotificationsAsReadUseCase,
    private val refreshNotificationsUseCase: RefreshNotificationsUseCase,
    updateUserSilenceNotificationsUseCase: UpdateUserSilenceNotificationsUseCase,
    getLoggedUserInMemoryUseCase: GetLoggedUserInMemoryUseCase,
    private val deleteNotificationUseCase: DeleteNotificationUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
) : NewBasePresenter<NotificationCenterPresenter.NotificationCenterView>() {

    /**
     * Replaced as a whole on each successful load, and shrunk when a delete-after-click
     * notification is tapped.
     */
    private val notifications = mutableListOf<NotificationCenterModel>()

    interface NotificationCenterView {
        fun showNotifications(notifications: List<NotificationCenterModel>)
        fun hideLoading()
        fun showLoading()
        fun showError(throwable: Throwable)
        fun openLink(link: String)
    }

    fun loadNotifications() {
        view?.showLoading()
        getLocalNotificationsUseCase(viewModelScope) { result ->
            result.fold(
                onError = { error -> view?.showError(error) },
                onValue = { newNotifications ->
                    notifications.clear()
                    notifications.addAll(newNotifications)
                    view?.showNotifications(newNotifications)
                    view?.hideLoading()
                },
                onFinish = {
                    markUnreadAsRead()
                }
            )
        }
        // Runs right after the load starts, without waiting for its result.
        trackScreenViewed()
    }

    /**
     * Runs from the load's onFinish even when the load failed, in which case the ids come from
     * whatever the list held before, possibly none.
     */
    private fun markUnreadAsRead() {
        // Expiry includes the current moment: with now at 5000 ms, an expiredAt of 5000 ms is kept
        // and one of 4999 ms is dropped.
        val now = Date()
        // Ids of unread notifications that have not expired yet
        val unread = notifications
            .filter { it.expiredAt == null || (it.expiredAt.time >= now.time) }
            .filter { it.read.not() }
            .map { it.id }

        // An empty id list is still sent, and this onFinish hides loading again and then starts
        // the refresh whatever the outcome.
        markNotificationsAsReadUseCase.execute(viewModelScope, unread) { result ->
            result.fold(
                onError = { error -> view?.showError(error) },
                onValue = { },
                onFinish = {
                    view?.hideLoading()
                    refreshNotifications()
                }
            )
        }
    }

    private fun refreshNotifications() {
        // All three branches are empty, so refresh failures never reach the view.
        refreshNotificationsUseCase(viewModelScope) { result ->
            result.fold(
                onError = { },
                onValue = { },
                onFinish = { }
            )
        }
    }

    fun onDismiss() {
    }

    fun onNotificationClick(link: String, notification: NotificationCenterModel) {
        // Matches by id against the cached list, so deletion only happens for a notification that
        // is still in the cache.
        notifications.firstOrNull { it.id == notification.id }.let { checked ->
            if (checked != null && checked.deleteAfterClick) {
                // Removed and re-rendered before the delete request, so the item disappears even
                // if the delete then fails, which is only logged.
                notifications.remove(checked)
                view?.showNotifications(notifications)

                // Tracking and any link opening wait until the delete finishes.
                deleteNotificationUseCase.execute(viewModelScope, checked.id) { result ->
                    result.fold(
                        onError = { Logger.log("NOTIFICATIONS", "deleteNotificationUseCase: FAIL: $it") },
                        onValue = { Logger.log("NOTIFICATIONS", "deleteNotificationUseCase: OK") },
                        onFinish = { trackNotificationClick(link, notification) }
                    )
                }
            } else {
                trackNotificationClick(link, notification)
            }
        }
    }

    private fun trackScreenViewed() {
        trackEvent(trackEventUseCase, "Viewed Notification Center")
        trackCustomEvent(trackBIEventUseCase, "NOTIFICATION_CENTER_VIEWED")
    }

    private fun trackNotificationClick(link: String, notification: NotificationCenterModel) {
        trackEvent(trackEventUseCase, "Clicked Notification", mapOf(
            "webhook_id" to notification.webhookId,
            "tag" to notification.tagForBI(),
            "type" to notification.type
        ))
        trackCustomEvent(trackBIEventUseCase, "NOTIFICATION_CLICKED", mapOf(
            "notification_id" to notification.id
        )) {
            // The link is opened only from this trailing lambda given to trackCustomEvent, and an
            // empty link opens nothing.
            if (link.isNotEmpty()) {
                view?.openLink(link)
            }
        }
    }

}
