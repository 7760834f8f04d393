/*
 * Sends a few named app events and premium purchases to Adjust as token-keyed events. The
 * identity, error and screen calls are accepted but do nothing here.
 */
package analytics3

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import java.math.BigDecimal

class AdjustTracker : AnalyticsTracker {
    companion object {
        private const val ADJUST_SIGN_UP_EVENT_TOKEN = "YOUR_ADJUST_CHANNEL_VIEW_TOKEN"
        private const val ADJUST_FOLLOW_EVENT_TOKEN = "YOUR_ADJUST_FOLLOW_TOKEN"
        private const val ADJUST_TIP_VIEW_EVENT_TOKEN = "YOUR_ADJUST_TIP_VIEW_TOKEN"
        private const val ADJUST_PREMIUM_TOKEN = "YOUR_ADJUST_PREMIUM_TOKEN"
    }

    override fun identifyUser(userId: String?, name: String?, email: String?) {

    }

    override fun trackEvent(event: String, prop: Map<String, Any>) {
        // Only three event names map to a token. Any other name yields null, so nothing is sent,
        // and prop is never attached.
        val adjustEvent = when (event) {
            "ORGANIC_CHANNEL_VIEW" -> AdjustEvent(ADJUST_SIGN_UP_EVENT_TOKEN)
            "ORGANIC_FOLLOW" -> AdjustEvent(ADJUST_FOLLOW_EVENT_TOKEN)
            "ORGANIC_TIP_DETAIL_VIEW" -> AdjustEvent(ADJUST_TIP_VIEW_EVENT_TOKEN)
            else -> null
        }
        adjustEvent?.let {
            Adjust.trackEvent(it)
        }

    }

    override fun logPremiumPurchase(
        productId: String,
        currency: String?,
        price: BigDecimal,
        quantity: Int,
        prop: Map<String, String>
    ) {
        val event = AdjustEvent(ADJUST_PREMIUM_TOKEN)
        // Revenue is sent as a double in the given currency, so a price of BigDecimal 4.99 with
        // "EUR" becomes 4.99 EUR. productId, quantity and prop are not sent.
        event.setRevenue(price.toDouble(), currency)
        Adjust.trackEvent(event)
    }

    override fun logError(message: String?, e: Throwable?, prop: Map<String, String>) {
    }

    override fun trackScreen(screen: String, prop: Map<String, String>) {

    }

}
