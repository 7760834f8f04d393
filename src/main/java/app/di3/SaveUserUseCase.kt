/*
 * Assigns the given user, which may be null, to the auth session and always returns true.
 */
package app.di3

import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import com.calnonia.model.user.User

class SaveUserUseCase(
    private val dataSource: AuthSession,
) : BaseUseCase<Boolean, User?>() {

    override suspend fun run(params: User?): Boolean {
        dataSource.user = params
        return true
    }
}
