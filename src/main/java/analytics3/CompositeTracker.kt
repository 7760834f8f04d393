/*
 * Forwards each tracker call to every wrapped tracker, in the order they were passed to the
 * constructor, so one call reaches all backends. Breadcrumb and map calls go only to the wrapped
 * trackers that implement those interfaces. Calls run one after another with no catch, so an
 * exception thrown by one tracker stops the calls to the trackers after it.
 */
package analytics3

import com.calnonia.model.analytics.BreadcrumbModel
import java.math.BigDecimal

class CompositeTracker(private vararg val trackers: AnalyticsTracker) : AnalyticsTracker,
BreadcrumbTracker, EventTracker {
    override fun identifyUser(userId: String?, name: String?, email: String?) {
        trackers.forEach { it.identifyUser(userId, name, email) }
    }

    override fun trackEvent(event: String, prop: Map<String, Any> ) {
        trackers.forEach { it.trackEvent(event, prop) }
    }

    override fun addBreadcrumb(breadcrumb: BreadcrumbModel) {
        // If a FirebaseTracker and a SentryTracker are wrapped, only SentryTracker implements
        // BreadcrumbTracker, so only it receives the breadcrumb.
        trackers.filterIsInstance<BreadcrumbTracker>().forEach {
            it.addBreadcrumb(breadcrumb)
        }
    }

    override fun logPremiumPurchase(
        productId: String,
        currency: String?,
        price: BigDecimal,
        quantity: Int,
        prop: Map<String, String>
    ) {
        trackers.forEach { it.logPremiumPurchase(productId, currency, price, quantity) }
    }

    override fun track(map: Map<String, String>) {
        trackers.filterIsInstance<EventTracker>().forEach { it.track(map) }
    }

    override fun logError(message: String?, e: Throwable?, prop: Map<String, String>) {
        trackers.forEach { it.logError(message, e, prop) }
    }

    override fun trackScreen(screen: String, prop: Map<String, String>) {
        trackers.forEach { it.trackScreen(screen, prop) }
    }

}
