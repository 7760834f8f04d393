/*
 * Retrofit endpoint definitions for the current user's notifications. Each method returns an
 * unexecuted Call that NotificationCenterApiImpl runs.
 */
package app.notification2

import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.notification.api.model.MarkAsReadNotificationsRequest
import com.calnonia.data.notification.api.model.NotificationCenterResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface NotificationCenterService {
    /**
     * A leading slash resolves the path against the host root, dropping any path in the base URL.
     */
    @GET("/v1/me/notifications")
    fun getNotifications(): Call<NotificationCenterResponse>

    @PUT("/v1/me/notifications/read")
    fun markAsRead(@Body request: MarkAsReadNotificationsRequest): Call<EmptyResponse>

    /**
     * Retrofit URL-encodes the id by default, so an id containing a slash still fills one segment.
     */
    @DELETE("/v1/me/notifications/{notificationId}")
    fun deleteNotification(@Path("notificationId") notificationId: String): Call<EmptyResponse>
}
