/*
 * Implements UserRemoteDataSource by calling UserApi and turning its responses into domain models.
 * Reads unwrap and map the server objects, while writes either pass the request object on
 * unchanged or build the request from domain fields first. Methods returning EmptyResponse hand
 * back the API's result directly, and any BaseException from the API reaches the caller.
 */
package app.user

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.user.model.AttributionModel
import com.calnonia.data.user.model.RegisterDeviceRequest
import com.calnonia.data.user.model.UpdateUserRequest
import com.calnonia.data.user.model.UserNotificationsSettingRequest
import com.calnonia.data.user.model.mapToDomain
import com.calnonia.model.user.User
import com.calnonia.model.user.UserNotificationsSettings
import app.user.api.UserApi
import app.mapper.toUser

class UserRemoteDataSourceImpl(
    private val api: UserApi
) : UserRemoteDataSource {

    /**
     * The settings arrive inside the response's notifications field and are converted with
     * mapToDomain.
     */
    @Throws(BaseException::class)
    override suspend fun getNotificationSettings(): UserNotificationsSettings = (
        api.getNotificationSettings().notifications
    ).mapToDomain()

    @Throws(BaseException::class)
    override suspend fun resendVerificationEmail(): EmptyResponse = api.resendVerificationEmail()

    /**
     * The profile comes wrapped in a user field, which is unwrapped before mapping with toUser.
     */
    @Throws(BaseException::class)
    override suspend fun getMe(): User = api.getMe().user.toUser()

    @Throws(BaseException::class)
    override suspend fun registerDevice(request: RegisterDeviceRequest): EmptyResponse =
        api.registerDevice(request)

    /**
     * The four flags are passed by position in the order followed, discovery, tip of the day,
     * purchases; reordering them would send each value under a different setting.
     */
    @Throws(BaseException::class)
    override suspend fun updateNotificationSettings(settings: UserNotificationsSettings): EmptyResponse =
        api.updateNotificationSettings(
            UserNotificationsSettingRequest(
                settings.notifyTipstersFollowed,
                settings.notifyTipstersDiscovery,
                settings.notifyTipOfTheDay,
                settings.notifyTipsPurchases,
            )
        )

    @Throws(BaseException::class)
    override suspend fun deleteAccount(): EmptyResponse = api.deleteAccount()

    /**
     * Unlike getMe, the update response is mapped with toUser directly, with no user field to
     * unwrap.
     */
    @Throws(BaseException::class)
    override suspend fun updateUser(request: UpdateUserRequest): User =
        api.updateUser(request).toUser()

    /**
     * Every attribution update goes through the API's createAttribution call.
     */
    @Throws(BaseException::class)
    override suspend fun updateAttribution(attribution: AttributionModel): EmptyResponse =
        api.createAttribution(attribution)
}
