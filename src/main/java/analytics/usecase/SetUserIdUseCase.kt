/*
 * Stores the given user id as the alias in user preferences; a null or empty id leaves the
 * preferences untouched.
 */
package analytics.usecase

import app.common.resultkit.BaseUseCase
import app.user.UserPreferences

class SetUserIdUseCase(private val userLocalDataSource: UserPreferences) :
    BaseUseCase<Unit, SetUserIdUseCase.UserIdParams>() {
    override suspend fun run(params: UserIdParams) {
        if (!params.userId.isNullOrEmpty()) {
            userLocalDataSource.setAlias(params.userId)
        }
    }
    class UserIdParams(val userId: String?)
}
