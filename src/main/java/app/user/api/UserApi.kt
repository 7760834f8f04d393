/*
 * Declares the suspend operations on the signed-in user's account: fetching the profile, resending
 * the verification email, deleting the account, sending attribution and device registration,
 * updating the profile, and reading or writing notification settings. Each method declares
 * BaseException so that Java callers see it as a checked exception. Most calls return
 * EmptyResponse, and getMe returns a response wrapper.
 */
package app.user.api

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.user.model.AttributionModel
import com.calnonia.data.user.model.NotificationsSettingsResponse
import com.calnonia.data.user.model.RegisterDeviceRequest
import com.calnonia.data.user.model.UpdateUserRequest
import com.calnonia.data.user.model.UserApiModel
import com.calnonia.data.user.model.UserApiModelResponse
import com.calnonia.data.user.model.UserNotificationsSettingRequest

interface UserApi {
    @Throws(BaseException::class)
    suspend fun resendVerificationEmail(): EmptyResponse

    @Throws(BaseException::class)
    suspend fun getMe(): UserApiModelResponse

    @Throws(BaseException::class)
    suspend fun deleteAccount(): EmptyResponse

    @Throws(BaseException::class)
    suspend fun createAttribution(request: AttributionModel): EmptyResponse

    @Throws(BaseException::class)
    suspend fun registerDevice(request: RegisterDeviceRequest): EmptyResponse

    /**
     * Returns the user model itself, not the wrapper that getMe returns.
     */
    @Throws(BaseException::class)
    suspend fun updateUser(request: UpdateUserRequest): UserApiModel

    @Throws(BaseException::class)
    suspend fun updateNotificationSettings(request: UserNotificationsSettingRequest): EmptyResponse

    @Throws(BaseException::class)
    suspend fun getNotificationSettings(): NotificationsSettingsResponse
}
