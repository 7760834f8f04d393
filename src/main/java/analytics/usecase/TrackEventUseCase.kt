/*
 * Passes the event name and properties unchanged to the injected tracker's trackEvent, with no
 * session handling or event-list filtering.
 */
package analytics.usecase

import analytics3.AnalyticsTracker
import app.common.resultkit.BaseUseCase

class TrackEventUseCase(
    private val tracker: AnalyticsTracker,
) : BaseUseCase<Unit, TrackEventUseCase.Params>() {

    class Params(
        val event: String,
        val prop: Map<String, Any> = mapOf(),
    )

    override suspend fun run(params: Params) {
        tracker.trackEvent(params.event, params.prop)
    }
}
