/*
 * Identifies one user to two analytics trackers with the same three values, the mixpanel tracker
 * first; if that call throws, the other tracker is never reached.
 */
package analytics.usecase

import analytics3.AnalyticsTracker
import app.common.resultkit.BaseUseCase

class TrackEventsUseCase(
    private val tracker: AnalyticsTracker,
    private val mixpanel: AnalyticsTracker,
) : BaseUseCase<Unit, TrackEventsUseCase.EventParams>() {
    override suspend fun run(params: EventParams) {
        mixpanel.identifyUser(params.first, params.second, params.third)
        tracker.identifyUser(params.first, params.second, params.third)
    }
    /**
     * The companion function fills these in order as user id, username and email.
     */
    class EventParams(val first: String?, val second: String?, val third: String?)

    companion object {
        /** The identification values under the names the view models give them. */
        fun EventParams(userId: String?, username: String?, email: String?) =
            EventParams(first = userId, second = username, third = email)
    }
}
