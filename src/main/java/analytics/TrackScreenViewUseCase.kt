package analytics

import analytics3.AnalyticsTracker
import app.common.resultkit.BaseUseCase

class TrackScreenViewUseCase(
    private val tracker: AnalyticsTracker,
) : BaseUseCase<Unit, TrackScreenViewUseCase.Params>() {

    class Params(
        val screen: String,
        val prop: Map<String, String> = mapOf(),
    )

    override suspend fun run(params: Params) {
        /**
         * The screen view goes to the single injected tracker, with its properties unchanged.
         */
        tracker.trackScreen(params.screen, params.prop)
    }
}
