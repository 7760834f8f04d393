/*
 * Maps tracker calls onto Firebase Analytics. Events and screens become logged events with string
 * parameters, while identity and map calls become the user ID and user properties. Screen names
 * are normalized before logging, but event names are passed through unchanged. Purchases and
 * errors are ignored.
 */
package analytics3

import android.os.Bundle
import app.audio2.logVerbose
import app.audio3.let3
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import java.math.BigDecimal
import java.util.Locale

class FirebaseTracker(
    private val firebaseAnalytics: FirebaseAnalytics
) : AnalyticsTracker, EventTracker {

    /**
     * Lowercases the name, turns separators into underscores and drops quote marks. For example,
     * "Home Screen: Main" becomes "home_screen:_main", then "home_screen__main", then
     * "home_screen_main" once the double underscore collapses. Empty input returns an empty
     * string.
     */
    private fun normalizeEventName(eventName: String): String {
        return if (eventName.isNotEmpty()) {
            var normalized = eventName.lowercase(Locale.ROOT)
            normalized = normalized.replace(" ", "_")
                .replace(":", "_")
                .replace("-", "_")
                .replace(".", "_")
                .replace("___", "_")
                .replace("__", "_")
                .replace("'", "")
                .replace("`", "")
            normalized
        } else {
            ""
        }
    }

    override fun identifyUser(userId: String?, name: String?, email: String?) {
        let3(userId, name, email) { userId, name, email ->
            firebaseAnalytics.setUserId(userId)
            firebaseAnalytics.setUserProperty("user_name", name)
            firebaseAnalytics.setUserProperty("email", email)
        }
    }

    override fun trackEvent(event: String, prop: Map<String, Any>) {
        logVerbose("BI_EVENTS", "FirebaseAnalyticsTracker::$event")
        val builder = ParametersBuilder()
        // Every value is stored as its toString(), so the number 3 becomes "3".
        for ((key, value) in prop) {
            builder.param(key, value.toString())
        }
        firebaseAnalytics.logEvent(event, builder.bundle)
    }

    override fun logPremiumPurchase(
        productId: String,
        currency: String?,
        price: BigDecimal,
        quantity: Int,
        prop: Map<String, String>
    ) {

    }

    override fun track(map: Map<String, String>) {
        // Each pair becomes a user property under its own key.
        map.forEach {
            firebaseAnalytics.setUserProperty(it.key, it.value)
        }
    }

    override fun logError(message: String?, e: Throwable?, prop: Map<String, String>) {

    }

    override fun trackScreen(screen: String, prop: Map<String, String>) {
        // Values are put into the Bundle as plain strings under their own keys, unchanged.
        val bundle = Bundle().apply {
            prop.forEach { (key, value) ->
                putString(key, value)
            }
        }

        firebaseAnalytics.logEvent(normalizeEventName(screen), bundle)
    }
}
