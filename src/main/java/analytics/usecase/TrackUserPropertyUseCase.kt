/*
 * Passes both params to the tracker's trackScreen, where a null event becomes an empty string and
 * a null prop becomes an empty map, so either field may be left unset.
 */
package analytics.usecase

import analytics3.AnalyticsTracker
import app.common.resultkit.BaseUseCase

class TrackUserPropertyUseCase constructor(
    private val tracker: AnalyticsTracker,
) : BaseUseCase<Unit, TrackUserPropertyUseCase.Params>() {

    class Params {
        var event: String? = null
        var prop: Map<String, String>? = null
    }

    override suspend fun run(params: Params) {
        tracker.trackScreen(params.event.orEmpty(), params.prop.orEmpty())
    }
}
