/*
 * Fetches the current user from the remote source, stores it in the auth session and the static
 * logged-user holder, then identifies it with both analytics trackers before returning it; the
 * Boolean params is not read.
 */
package app.sync

import app.auth.AuthSession
import analytics3.AnalyticsTracker
import app.common.resultkit.BaseUseCase
import app.user.UserRemoteDataSource
import com.calnonia.model.user.LoggedUser
import com.calnonia.model.user.User

class GetMeUseCase(
  private val dataSource: UserRemoteDataSource,
  private val loginLocalDataSource: AuthSession,
  private val tracker: AnalyticsTracker,
  private val mixpanel: AnalyticsTracker
) : BaseUseCase<User, Boolean>() {
  override suspend fun run(params: Boolean): User {
    // If getMe throws, none of the steps below run, so the session, holder and trackers keep their
    // earlier state.
    val user = dataSource.getMe()

    loginLocalDataSource.user = user

    LoggedUser.loggedUser = user
    mixpanel.identifyUser(user.id, user.username, user.email)
    tracker.identifyUser(user.id, user.username, user.email)

    return user
  }
}
