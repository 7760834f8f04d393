/*
 * Implements the remote notification calls by forwarding each one to NotificationCenterApi and
 * returning its result as it is, except that the fetch unwraps the list.
 */
package notification

import app.notification2.NotificationCenterApi
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.notification.api.model.NotificationCenterApiModel

class NotificationRemoteDataSourceImpl(private val api: NotificationCenterApi) :
    NotificationRemoteDataSource {

    override suspend fun deleteNotification(id: String): EmptyResponse {
        return api.deleteNotification(id)
    }

    override suspend fun markAsRead(ids: List<String>): EmptyResponse {
        return api.markAsRead(ids)
    }

    override suspend fun getNotifications(): List<NotificationCenterApiModel> {

        // A response whose notifications field is null gives an empty list instead of null.
        return api.getNotifications().notifications ?: emptyList()
    }

}
