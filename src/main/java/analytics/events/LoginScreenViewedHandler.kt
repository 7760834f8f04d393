/*
 * Records a view of the login screen by sending the LOGIN_SCREEN_VIEWED event to mixpanel and then
 * to firebase. The params are never read.
 */
package analytics.events

import analytics3.AnalyticsTracker
import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams

class LoginScreenViewedHandler(
    private val mixpanel: AnalyticsTracker,
    private val firebase: AnalyticsTracker
) : BaseUseCase<Unit, UseCaseParams>() {
    override suspend fun run(params: UseCaseParams) {
        mixpanel.trackEvent("LOGIN_SCREEN_VIEWED")
        firebase.trackEvent("LOGIN_SCREEN_VIEWED")
    }
}
