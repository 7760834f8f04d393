package app.di3

import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import com.calnonia.domain.exception.NoUserException
import com.calnonia.model.user.LoggedUser
import com.calnonia.model.user.User

/**
 * Returns the user kept in memory; when there is none, it is read from the local datasource
 * and kept in memory.
 */
class GetLoggedUserInMemoryUseCase(
    private val dataSource: AuthSession,
) : BaseUseCase<User, UseCaseParams>() {

    @Throws(NoUserException::class)
    override suspend fun run(params: UseCaseParams): User {
        val loggedUser = LoggedUser.loggedUser
        // A user cached in memory wins over the datasource. Null is cached too, so each later call
        // reads the datasource again until a user exists.
        return if (loggedUser == null) {
            val user = dataSource.user
            LoggedUser.loggedUser = user

            if (user != null) {
                user
            } else {
                throw NoUserException("GetLoggedUserInMemoryUseCase::$user")
            }
        } else {
            loggedUser
        }
    }
}
