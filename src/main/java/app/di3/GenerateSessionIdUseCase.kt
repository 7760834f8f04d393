/*
 * Builds a session id from the stored user's id and the current time, then writes it to LoggedUser
 * and the auth session. It publishes the id and returns it. If there is no stored user, or its id
 * is null, it throws NoUserException.
 */
package app.di3

import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.signals.StartSessionPublisher
import com.calnonia.domain.exception.NoUserException
import com.calnonia.model.user.LoggedUser
import app.audio2.logVerbose

class GenerateSessionIdUseCase(
    private val dataSource: AuthSession,
    private val startSessionPublishUseCase: StartSessionPublisher,
) : BaseUseCase<String, UseCaseParams>() {

    @Throws(NoUserException::class)
    override suspend fun run(params: UseCaseParams): String {
        logVerbose("BI_EVENTS", "GenerateSessionIdUseCase")

        val user = dataSource.user
        val userId = user?.id

        return if (userId != null) {
            // For example, user id "42" at currentTimeMillis 1000 gives "42_1000". Two calls in
            // the same millisecond therefore yield the same id.
            val sessionId = userId + "_" + System.currentTimeMillis()

            LoggedUser.sessionId = sessionId

            logVerbose("BI_EVENTS", "generateSessionId: ${LoggedUser.sessionId}")
            // The id is stored in memory, then in the session, and is published only after both
            // writes.
            dataSource.sessionId = sessionId
            startSessionPublishUseCase.publish(sessionId)
            sessionId
        } else {
            throw NoUserException("GenerateSessionIdUseCase:: $user")
        }
    }
}
