/*
 * Stores the params string as the deeplink value in local user preferences.
 */
package app.sync

import app.common.resultkit.BaseUseCase
import app.user.UserPreferences

class SaveAccessTokenUseCase(
  private val dataSource: UserPreferences
) : BaseUseCase<Unit, String>() {
  override suspend fun run(params: String) {
    return dataSource.setDeeplink(params)
  }
}
