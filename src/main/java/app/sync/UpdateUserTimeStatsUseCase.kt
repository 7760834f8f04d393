/*
 * Sends the stats time to the remote user, then keeps the returned user in the auth session and
 * records the status in the RalrivioLocalSource under that user's id.
 */
package app.sync

import app.auth.AuthSession
import app.auth.setUser
import app.common.resultkit.BaseUseCase
import app.ralrivio.repo.RalrivioLocalSource
import app.user.UserRemoteDataSource
import com.calnonia.data.user.model.UpdateUserRequest
import com.calnonia.model.user.User

class UpdateUserTimeStatsUseCase(
  private val dataSource: UserRemoteDataSource,
  private val loginLocalDataSource: AuthSession,
  private val ralrivioLocalDataSource: RalrivioLocalSource
) : BaseUseCase<User, String>() {
  override suspend fun run(params: String): User {
    val user = dataSource.updateUser(UpdateUserRequest(statsTime = params))

    loginLocalDataSource.setUser(user)

    // Uses the id from the server's response, so this runs only after the update call returns.
    ralrivioLocalDataSource.updateStatus(user.id, params)

    return user
  }
}
