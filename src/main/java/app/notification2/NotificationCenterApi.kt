/*
 * Defines suspending calls to fetch notifications, mark several as read and delete one; every call
 * is declared to throw BaseException, so callers must catch it.
 */
package app.notification2

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.notification.api.model.NotificationCenterResponse

interface NotificationCenterApi {
    @Throws(BaseException::class)
    suspend fun getNotifications(): NotificationCenterResponse

    @Throws(BaseException::class)
    suspend fun markAsRead(notificationIds: List<String>): EmptyResponse

    @Throws(BaseException::class)
    suspend fun deleteNotification(notificationId: String): EmptyResponse
}
