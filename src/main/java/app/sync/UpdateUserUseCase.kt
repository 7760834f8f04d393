/*
 * Sends a username and email update to the remote source and returns the user it gets back.
 */
package app.sync

import app.common.resultkit.BaseUseCase
import app.user.UserRemoteDataSource
import com.calnonia.data.user.model.UpdateUserRequest
import com.calnonia.model.user.User

class UpdateUserUseCase(
  private val dataSource: UserRemoteDataSource
) : BaseUseCase<User, UpdateUserUseCase.UpdateUserParams>() {
  override suspend fun run(params: UpdateUserParams): User {
    return dataSource.updateUser(UpdateUserRequest(params.username, params.email))
  }

  /**
   * Both fields default to null, so a caller can pass only the username or only the email.
   */
  class UpdateUserParams(val username: String? = null, val email: String? = null)
}
