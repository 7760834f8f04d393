/*
 * Implements UserApi by handing each method's matching UserService call to callApi, which
 * UserApiImpl inherits from BaseApi. Each lambda builds a Retrofit Call, and whatever callApi
 * returns becomes the method's return value. callApi is the only place the Call is run, and any
 * BaseException it raises passes straight to the caller. Method names match one to one, except
 * resendVerificationEmail, which calls sendVerificationEmail.
 */
package app.user.api

import app.data.base.BaseApi
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.user.model.AttributionModel
import com.calnonia.data.user.model.RegisterDeviceRequest
import com.calnonia.data.user.model.UpdateUserRequest
import com.calnonia.data.user.model.UserNotificationsSettingRequest

class UserApiImpl(
    private val service: UserService
) : BaseApi(), UserApi {
    @Throws(BaseException::class)
    override suspend fun resendVerificationEmail() = callApi {
        service.sendVerificationEmail()
    }

    @Throws(BaseException::class)
    override suspend fun getMe() = callApi {
        service.getMe()
    }

    @Throws(BaseException::class)
    override suspend fun deleteAccount() = callApi {
        service.deleteAccount()
    }

    @Throws(BaseException::class)
    override suspend fun createAttribution(request: AttributionModel) = callApi {
        service.createAttribution(request)
    }

    @Throws(BaseException::class)
    override suspend fun registerDevice(request: RegisterDeviceRequest) = callApi {
        service.registerDevice(request)
    }

    @Throws(BaseException::class)
    override suspend fun updateUser(request: UpdateUserRequest) = callApi {
        // The profile PUT answers with UserApiModelResponse, so .user takes the user out of it to
        // match the UserApiModel type that UserApi declares.
        service.updateUser(request)
    }.user

    @Throws(BaseException::class)
    override suspend fun updateNotificationSettings(request: UserNotificationsSettingRequest) = callApi {
        service.updateNotificationSettings(request)
    }

    @Throws(BaseException::class)
    override suspend fun getNotificationSettings() = callApi {
        service.getNotificationSettings()
    }
}
