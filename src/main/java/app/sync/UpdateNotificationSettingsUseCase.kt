package app.sync

import app.common.resultkit.BaseUseCase
import app.user.UserRemoteDataSource

/**
 * Sets only the tip-purchase notification flag: the current settings are read from the server and
 * sent back with that flag changed, so the other flags keep their values.
 */
class UpdateNotificationSettingsUseCase(
    private val dataSource: UserRemoteDataSource
) : BaseUseCase<Unit, Boolean>() {

    override suspend fun run(params: Boolean) {
        val settings = dataSource.getNotificationSettings()
        dataSource.updateNotificationSettings(settings.copy(notifyTipsPurchases = params))
    }
}
