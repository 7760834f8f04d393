/*
 * Use case that subscribes the user stored in the auth session to the realtime service, keyed by
 * that user's id.
 */
package ralrivio.login

import app.auth.AuthSession
import app.auth.getUser
import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.realtime2.RealtimeService

class StartTalbeVanForUser(
    private val loginLocalDataSource: AuthSession,
    private val talbeVanDataSource: RealtimeService,
) : BaseUseCase<Unit, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams) {
        // With no user or a null id, nothing is subscribed and run returns normally.
        loginLocalDataSource.getUser()?.id?.let { userId ->
            talbeVanDataSource.subscribeUser(userId)
        }
    }
}
