/*
 * Reports a screen view with the given name to the analytics tracker, with no extra properties.
 */
package tracking.usecase

import analytics3.AnalyticsTracker
import app.common.resultkit.BaseUseCase

class TrackScreenUseCase(
    private val tracker: AnalyticsTracker
) : BaseUseCase<Unit, String>() {

    override suspend fun run(screen: String) {
        tracker.trackScreen(screen, mapOf())
    }
}
