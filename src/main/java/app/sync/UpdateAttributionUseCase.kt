package app.sync

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.user.UserPreferences
import app.user.UserRemoteDataSource

class UpdateAttributionUseCase(
  private val remoteDataSource: UserRemoteDataSource,
  private val localDataSource: UserPreferences
) : BaseUseCase<Unit, UseCaseParams>() {
  override suspend fun run(params: UseCaseParams) {
    val hasTutorial = localDataSource.isAttributionChanged()
    val onboard = localDataSource.isAttributionFirstTime()

    // Skips only when onboarding is done and the tutorial was never seen.
    if (!hasTutorial && onboard) return

    val attribution = localDataSource.getAttribution()

    // With no stored attribution, nothing changes locally or remotely.
    if (attribution != null) {
      // Local flags are set only after the remote call, so a failed call leaves them as they were.
      remoteDataSource.updateAttribution(attribution)

      localDataSource.setAttributionChanged(false)
      localDataSource.setAttributionFirstTime(true)
    }
  }
}
