/*
 * Extends the tracker contract with breadcrumb recording for trackers that support it.
 */
package analytics3

import com.calnonia.model.analytics.BreadcrumbModel

interface BreadcrumbTracker : AnalyticsTracker {
    fun addBreadcrumb(breadcrumb: BreadcrumbModel)
}
