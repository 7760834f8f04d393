/*
 * Use case that returns the user's notification settings straight from the remote source, with no
 * local caching; params is ignored.
 */
package app.sync

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.user.UserRemoteDataSource
import com.calnonia.model.user.UserNotificationsSettings

class GetNotificationsSettingsUseCase(
  private val dataSource: UserRemoteDataSource
) : BaseUseCase<UserNotificationsSettings, UseCaseParams>() {
  override suspend fun run(params: UseCaseParams): UserNotificationsSettings {
    return dataSource.getNotificationSettings()
  }
}
