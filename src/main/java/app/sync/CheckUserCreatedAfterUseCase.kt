package app.sync

import app.audio3.isWithinLastWeek
import app.audio3.parseDate
import app.auth.AuthSession
import app.auth.getUser
import app.common.resultkit.BaseUseCase
import feature.flag.FeatureFlagSystem

/**
 * Checks the creation date of the current logged [User] against the [params] timestamp;
 * false when tutorials are disabled or no user is logged in
 */
class CheckUserCreatedAfterUseCase(
  private val loginLocalDataSource: AuthSession,
  private val featureFlagSystem: FeatureFlagSystem
) : BaseUseCase<Boolean, Long>() {
  override suspend fun run(params: Long): Boolean {
    // True only when tutorials are enabled and the check returns true; any null in the chain gives
    // false.
    return !(!featureFlagSystem.isTutorialsEnabled()
            || loginLocalDataSource.getUser()?.createdAt?.parseDate()?.time?.isWithinLastWeek(params) != true
          )
  }
}
