/*
 * Passes a throwable and its properties to one tracker under a "userId::sessionId" tag. The
 * request's msg is never read.
 */
package domain.analytics

import analytics3.AnalyticsTracker
import app.auth.AuthSession
import app.common.resultkit.BaseUseCase

class TrackErrorUseCase(
    private val loginLocalDataSource: AuthSession,
    private val tracker: AnalyticsTracker,
): BaseUseCase<Unit, TrackErrorUseCase.Request2>() {

    override suspend fun run(request: Request2) {
        // With no user, the tag begins with the text "null".
        tracker.logError("${loginLocalDataSource.user?.id}::${loginLocalDataSource.sessionId}", request.throwable, request.prop)
    }

    class Request2(val msg: String = "", val throwable: Throwable?, val prop: Map<String, String> = mapOf())
}
