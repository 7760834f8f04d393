/*
 * Reports user identity and errors to both Firebase Crashlytics and Sentry. Events, purchases and
 * screens are no-ops.
 */
package analytics3

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import io.sentry.protocol.User
import java.math.BigDecimal

class CrashlyticsTracker : AnalyticsTracker {
    /**
     * The Crashlytics singleton is fetched once, when the tracker is built.
     */
    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun identifyUser(userId: String?, name: String?, email: String?) {
    // Each Crashlytics value is set only when it is non-null, so a null argument leaves any
    // earlier value untouched.
    userId?.let(crashlytics::setUserId)
        email?.let { crashlytics.setCustomKey("email", it) }
        name?.let { crashlytics.setCustomKey("user_name", it) }

        // A Sentry user is built only when userId is present. With a null userId, null is passed
        // to Sentry.setUser even if name or email are given.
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

    }

    override fun logPremiumPurchase(
        productId: String,
        currency: String?,
        price: BigDecimal,
        quantity: Int,
        prop: Map<String, String>
    ) {

    }

    override fun logError(message: String?, e: Throwable?, prop: Map<String, String>) {
        // The custom keys are set before the exception is recorded, so that recorded report
        // carries them.
        prop.forEach { (key, value) -> crashlytics.setCustomKey(key, value) }
        message?.let(crashlytics::log)
        e?.let(crashlytics::recordException)

        val sentryEvent = SentryEvent(e)
        sentryEvent.level = SentryLevel.ERROR
        sentryEvent.message = Message().apply {
            setMessage(message)
        }
        prop.forEach { (key, value) -> sentryEvent.setExtra(key, value) }
        Sentry.captureEvent(sentryEvent)

    }

    override fun trackScreen(screen: String, prop: Map<String, String>) {

    }


}
