/*
 * Forwards a breadcrumb to the injected tracker only when that tracker also implements
 * BreadcrumbTracker, and otherwise does nothing.
 */
package analytics.usecase

import analytics3.AnalyticsTracker
import analytics3.BreadcrumbTracker
import app.common.resultkit.BaseUseCase
import com.calnonia.model.analytics.BreadcrumbModel

class TrackBreadcrumbUseCase constructor(
    private val tracker: AnalyticsTracker,
) : BaseUseCase<Unit, BreadcrumbModel>() {

    override suspend fun run(params: BreadcrumbModel) {
        when (tracker) {
            is BreadcrumbTracker -> tracker.addBreadcrumb(params)
            else -> {}
        }
    }
}
