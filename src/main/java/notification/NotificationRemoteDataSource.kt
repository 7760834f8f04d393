/*
 * Declares the suspending remote calls for the notification center: fetch all, mark several as
 * read, delete one by id.
 */
package notification

import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.notification.api.model.NotificationCenterApiModel

interface NotificationRemoteDataSource {
    suspend fun getNotifications(): List<NotificationCenterApiModel>
    suspend fun markAsRead(ids: List<String>): EmptyResponse
    suspend fun deleteNotification(id: String): EmptyResponse
}
