/*
 * Retrofit interface for the HTTP endpoints behind UserApi. Each method returns a Call that has
 * not run yet, and UserApiImpl passes it to callApi. Most paths sit under the current-user
 * resource, while device registration has its own path. Each path starts with a slash, so Retrofit
 * resolves it from the host root and drops any path in the base URL.
 */
package app.user.api

import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.user.model.AttributionModel
import com.calnonia.data.user.model.NotificationsSettingsResponse
import com.calnonia.data.user.model.RegisterDeviceRequest
import com.calnonia.data.user.model.UpdateUserRequest
import com.calnonia.data.user.model.UserApiModelResponse
import com.calnonia.data.user.model.UserNotificationsSettingRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface UserService {
    @POST("/v1/me/verification/send")
    fun sendVerificationEmail(): Call<EmptyResponse>

    @GET("/v1/me")
    fun getMe(): Call<UserApiModelResponse>

    @DELETE("/v1/me")
    fun deleteAccount(): Call<EmptyResponse>

    @POST("/v1/me/attributions")
    fun createAttribution(@Body request: AttributionModel): Call<EmptyResponse>

    @POST("/v1/devices")
    fun registerDevice(@Body request: RegisterDeviceRequest): Call<EmptyResponse>

    /**
     * The profile update returns the same wrapper type as getMe, and UserApiImpl takes its user
     * field.
     */
    @PUT("/v1/me/profile")
    fun updateUser(@Body request: UpdateUserRequest): Call<UserApiModelResponse>

    /**
     * Settings are written with PUT here and read with GET on the same path.
     */
    @PUT("/v1/me/notifications_settings")
    fun updateNotificationSettings(@Body request: UserNotificationsSettingRequest): Call<EmptyResponse>

    @GET("/v1/me/notifications_settings")
    fun getNotificationSettings(): Call<NotificationsSettingsResponse>
}
