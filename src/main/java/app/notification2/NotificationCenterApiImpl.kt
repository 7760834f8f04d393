/*
 * Implements the notification API by passing each unexecuted Retrofit call from
 * NotificationCenterService into the inherited executeCall helper and returning its result.
 * Failures surface as the BaseException each method declares.
 */
package app.notification2

import app.data.base.BaseApi
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.notification.api.model.MarkAsReadNotificationsRequest
import com.calnonia.data.notification.api.model.NotificationCenterResponse

class NotificationCenterApiImpl(private val service:NotificationCenterService): NotificationCenterApi,BaseApi() {
    @Throws(BaseException::class)
    override suspend fun deleteNotification(notificationId: String): EmptyResponse {
        // The id is sent only as a URL path segment, with no request body.
        return executeCall { service.deleteNotification(notificationId) }
    }

    @Throws(BaseException::class)
    override suspend fun getNotifications(): NotificationCenterResponse {
        return executeCall { service.getNotifications() }
    }

    @Throws(BaseException::class)
    override suspend fun markAsRead(notificationIds: List<String>): EmptyResponse {
        // The id list is wrapped in a MarkAsReadNotificationsRequest so it is sent as the PUT body
        // rather than as path or query values.
        return executeCall { service.markAsRead(MarkAsReadNotificationsRequest(notificationIds)) }
    }
}
