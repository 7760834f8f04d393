/*
 * Sends the given notification settings to the server and does nothing else: it keeps no local
 * copy, and its Unit result only signals completion.
 */
package app.sync

import app.common.resultkit.BaseUseCase
import app.user.UserRemoteDataSource
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.model.user.UserNotificationsSettings

class UpdateUserNotificationSettingsUseCase(
    private val dataSource: UserRemoteDataSource
) : BaseUseCase<Unit, UserNotificationsSettings>() {

    @Throws(BaseException::class)
    override suspend fun run(params: UserNotificationsSettings) {
        dataSource.updateNotificationSettings(params)
    }
}
