/*
 * Identifies a user through the injected UserIdentifier. The params carry an optional id, email
 * and name, and run first fetches a hash from the remote settings source, then passes all four
 * values on.
 */
package analytics2

import app.common.resultkit.BaseUseCase
import app.intercom.UserIdentifier
import app.settings.SettingsRemoteDataSource

class IdentifyIntercomUserUseCase(
    private val dataSource: UserIdentifier,
    private val settingsRemoteDataSource: SettingsRemoteDataSource
) :
    BaseUseCase<Unit, IdentifyIntercomUserUseCase.IdentifyIntercomUserParams>() {

    class IdentifyIntercomUserParams(
        private val userId: String?,
        private val email: String?,
        private val name: String?,
    ) {
        fun getUserId(): String? = userId
        fun getEmail(): String? = email
        fun getName(): String? = name
    }

    override suspend fun run(params: IdentifyIntercomUserParams) {
        val hash = settingsRemoteDataSource.getIntercomHash()
        // The identifier takes id, name, email, hash, which is not the id, email, name order the
        // params are built in.
        dataSource.identifyUser(params.getUserId(), params.getName(), params.getEmail(), hash)
    }
}
