/*
 * Reports to Sentry only. Identity sets the Sentry user, and screens and unlisted events become
 * breadcrumbs. Purchases, errors and listed events are captured as Sentry events. Breadcrumbs
 * passed to addBreadcrumb are converted from the app's own model into Sentry's.
 */
package analytics3

import com.calnonia.model.analytics.BreadcrumbCategoryType
import com.calnonia.model.analytics.BreadcrumbModel
import com.calnonia.model.analytics.BreadcrumbModelLevel
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import io.sentry.protocol.User
import java.math.BigDecimal
import java.util.Date

class SentryTracker : AnalyticsTracker, BreadcrumbTracker {
    /**
     * trackEvent captures names in this list as INFO events, and every other name becomes a
     * breadcrumb.
     */
    private val trackedEvents = listOf<String>()

    override fun identifyUser(userId: String?, name: String?, email: String?) {
        // As in the Crashlytics tracker, a null userId passes null to Sentry.setUser.
        val user = userId?.let {
            User().apply {
                setId(it)
                setEmail(email)
                setUsername(name)
            }
        }
        Sentry.setUser(user)
    }

    override fun trackEvent(event: String, prop: Map<String, Any>) {
        if (trackedEvents.contains(event)) {
            val sentryEvent = SentryEvent(Date())
            sentryEvent.level = SentryLevel.INFO
            sentryEvent.message = Message().apply {
                setMessage(event)
            }
            prop.forEach { (key, value) -> sentryEvent.setExtra(key, value) }
            Sentry.captureEvent(sentryEvent)
        } else {
            // Routing through addBreadcrumb gives the event the same model-to-Sentry conversion as
            // breadcrumbs added from outside.
            addBreadcrumb(BreadcrumbModel(BreadcrumbCategoryType.EVENT, event))
        }
    }

    override fun addBreadcrumb(breadcrumb: BreadcrumbModel) {
        val sentryBreadcrumb = Breadcrumb().apply {
            // The category is sent as the enum constant's name, for example EVENT.
            setCategory(breadcrumb.category.name)
            setMessage(breadcrumb.message)
            level = breadcrumb.level.toSentryLevel()
        }
        Sentry.addBreadcrumb(sentryBreadcrumb)
    }

    override fun logPremiumPurchase(
        productId: String,
        currency: String?,
        price: BigDecimal,
        quantity: Int,
        prop: Map<String, String>
    ) {
        val crumb = Breadcrumb().apply {
            setCategory("PURCHASE")
            // price.toInt() truncates the price. Product "pro" at 4.99 in "USD" with quantity 1
            // gives "pro --> 4 --> USD --> 1", and a null currency prints "null" here.
            setMessage("$productId --> ${price.toInt()} --> $currency --> $quantity")
            level = BreadcrumbModelLevel.INFO.toSentryLevel()
        }
        Sentry.addBreadcrumb(crumb)

        val sentryEvent = SentryEvent(Date())
        sentryEvent.level = SentryLevel.INFO
        sentryEvent.message = Message().apply {
            setMessage("PREMIUM PURCHASE")
        }
        // The prop entries are added first, so a prop key named productId, price or currency is
        // overwritten by the values set below.
        prop.forEach { (key, value) -> sentryEvent.setExtra(key, value) }
        sentryEvent.setExtra("productId", productId)
        sentryEvent.setExtra("price", price.toInt())
        // Unlike the breadcrumb text, a null currency becomes an empty string here. Quantity is
        // not sent as an extra.
        sentryEvent.setExtra("currency", currency.orEmpty())

        Sentry.captureEvent(sentryEvent)
    }

    override fun logError(message: String?, e: Throwable?, prop: Map<String, String>) {
        val sentryEvent = SentryEvent(e)
        sentryEvent.level = SentryLevel.ERROR
        sentryEvent.message = Message().apply {
            setMessage(message)
        }

        prop.forEach { (key, value) -> sentryEvent.setExtra(key, value) }
        Sentry.captureEvent(sentryEvent)
    }

    override fun trackScreen(screen: String, prop: Map<String, String>) {
        val crumb = Breadcrumb().apply {
            setCategory("SCREEN")
            setMessage(screen)
            level = BreadcrumbModelLevel.INFO.toSentryLevel()

        }
        Sentry.addBreadcrumb(crumb)
    }
}
