/*
 * Reads the app settings from local user preferences; params is ignored.
 */
package app.sync

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.user.UserPreferences
import com.calnonia.model.settings.Settings

class GetSettingsUseCase(
  private val userLocalDataSource: UserPreferences
) : BaseUseCase<Settings, UseCaseParams>() {
  override suspend fun run(params: UseCaseParams): Settings {
    // The !! throws a NullPointerException when no settings are stored.
    return userLocalDataSource.getSettings()!!
  }
}
