/*
 * Returns the stored token unchanged. If the token is empty or blank, it first tracks an analytics
 * event tagged with the caller-supplied params string.
 */
package app.di3

import analytics3.AnalyticsTracker
import app.auth.AuthSession
import app.common.resultkit.BaseUseCase

class ValidateTokenUseCase(
    private val dataSource: AuthSession,
    private val tracker: AnalyticsTracker,
) : BaseUseCase<String, String>() {

    override suspend fun run(params: String): String {
        val token = dataSource.token
        if (token.isEmpty() || token.isBlank()) {
            tracker.trackEvent("RALRIVIO_TOKEN_EMPTY", mapOf("FROM" to params))
        }
        return token
    }
}
