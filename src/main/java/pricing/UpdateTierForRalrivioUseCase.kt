package pricing

import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import app.user.UserRemoteDataSource
import com.calnonia.data.user.model.UpdateUserRequest

/**
 * Use case for assigning a pricing tier to the current ralrivio.
 * This updates the user's accountTierCode field through the remote data source
 * and refreshes the local user session.
 */
class UpdateTierForRalrivioUseCase(
    private val userRemoteDataSource: UserRemoteDataSource,
    private val loginLocalDataSource: AuthSession
) : BaseUseCase<Unit, String>() {

    override suspend fun run(params: String) {
        // Update the user's tier on the server side
        val updateRequest = UpdateUserRequest(
            tipsPricingTier = params
        )

        // The local user is replaced only after the server call returns. If updateUser throws, the
        // session keeps the previous user.
        val result = userRemoteDataSource.updateUser(updateRequest)

        // Update local user state
        loginLocalDataSource.user = result
    }
}
