package app.breadcrumbs

import analytics3.SentryTracker
import com.calnonia.model.analytics.BreadcrumbCategoryType
import com.calnonia.model.analytics.BreadcrumbModel
import com.calnonia.model.analytics.BreadcrumbModelLevel

/**
 * Leaves a breadcrumb with the tag as its message, in the given category and level, for the next
 * error report.
 */
fun logBreadcrumb(
    tag: String,
    category: BreadcrumbCategoryType,
    breadcrumbLevel: BreadcrumbModelLevel = BreadcrumbModelLevel.INFO
) = SentryTracker().addBreadcrumb(BreadcrumbModel(category, tag, breadcrumbLevel))
