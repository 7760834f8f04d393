/*
 * Sets on the server whether in-app notifications are silenced, then stores the returned user in
 * LoggedUser and in the session and returns it.
 */
package app.sync

import app.auth.AuthSession
import app.auth.setUser
import app.common.resultkit.BaseUseCase
import app.user.UserRemoteDataSource
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.user.model.UpdateUserRequest
import com.calnonia.model.user.LoggedUser
import com.calnonia.model.user.User

class UpdateUserSilenceNotificationsUseCase(
    private val dataSource: UserRemoteDataSource,
    private val loginLocalDataSource: AuthSession
) : BaseUseCase<User, Boolean>() {

    @Throws(BaseException::class)
    override suspend fun run(params: Boolean) = UpdateUserRequest(silenceInAppNotifications = params).let {
        dataSource.updateUser(it)
    }.also {
        // also passes on the server's user unchanged, so run returns the same object it stores
        // here.
        LoggedUser.loggedUser = it
        loginLocalDataSource.setUser(it)
    }
}
