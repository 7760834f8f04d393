/*
 * Declares the server calls for the signed-in user: reading the profile and notification settings,
 * updating them, registering a device, sending attribution, resending the verification email and
 * deleting the account. Each call is suspending and returns either a domain model or an
 * EmptyResponse.
 */
package app.user

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.user.model.AttributionModel
import com.calnonia.data.user.model.RegisterDeviceRequest
import com.calnonia.data.user.model.UpdateUserRequest
import com.calnonia.model.user.User
import com.calnonia.model.user.UserNotificationsSettings

interface UserRemoteDataSource {
    @Throws(BaseException::class)
    suspend fun getNotificationSettings(): UserNotificationsSettings

    @Throws(BaseException::class)
    suspend fun getMe(): User

    /**
     * Returns the user as the server reports it after the update.
     */
    @Throws(BaseException::class)
    suspend fun updateUser(request: UpdateUserRequest): User

    @Throws(BaseException::class)
    suspend fun deleteAccount(): EmptyResponse

    @Throws(BaseException::class)
    suspend fun updateAttribution(attribution: AttributionModel): EmptyResponse

    @Throws(BaseException::class)
    suspend fun updateNotificationSettings(settings: UserNotificationsSettings): EmptyResponse

    /**
     * Like the other write calls, only success or BaseException tells the caller the outcome.
     */
    @Throws(BaseException::class)
    suspend fun registerDevice(request: RegisterDeviceRequest): EmptyResponse

    @Throws(BaseException::class)
    suspend fun resendVerificationEmail(): EmptyResponse

}
