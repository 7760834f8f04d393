package app.sync

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.user.UserPreferences

class GetAccessTokenUseCase(
  private val dataSource: UserPreferences
) : BaseUseCase<String, UseCaseParams>() {
  override suspend fun run(params: UseCaseParams): String {
    // Returns the pending deeplink held in preferences; params is ignored.
    return dataSource.getDeeplink()
  }
}
