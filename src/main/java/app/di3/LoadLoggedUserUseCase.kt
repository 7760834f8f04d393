/*
 * Reads the user from the auth session and stores it in LoggedUser.loggedUser, even when it is
 * null, then returns it.
 */
package app.di3

import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import com.calnonia.model.user.LoggedUser
import com.calnonia.model.user.User

class LoadLoggedUserUseCase(
    private val dataSource: AuthSession,
) : BaseUseCase<User?, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams): User? {
        val sUser = dataSource.user
        LoggedUser.loggedUser = sUser
        return sUser
    }
}
