/*
 * Sends events and people properties to Mixpanel. It uses UserPreferences both to attach a stored
 * alias to events and to clear local data when no user is given. Purchases, errors and screens are
 * ignored.
 */
package analytics3

import app.audio2.logVerbose
import app.user.UserPreferences
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject
import java.math.BigDecimal

class MixpanelTracker(
    private val mixpanel: MixpanelAPI,
    private val userLocalDataSource: UserPreferences
) : AnalyticsTracker, EventTracker {

    companion object {}

    override fun identifyUser(userId: String?, name: String?, email: String?) {
        logVerbose("MIXPANEL_IDENTIFY", "IDENFIFY USER: $userId ::> $name ::> $email")
        // A null userId clears the local preferences and resets Mixpanel instead of identifying
        // anyone.
        if (userId != null) {
            mixpanel.identify(userId, true)
            mixpanel.people.set("user_name", name)
            mixpanel.people.set("email", email)
        } else {
            userLocalDataSource.clear()
            mixpanel.reset()
        }
    }

    override fun trackEvent(event: String, prop: Map<String, Any>) {
        logVerbose("BI_EVENTS", "MixpanelAnalyticsTracker::$event")
        mixpanel.people.setOnce("\$device_id", "mp_device_id")
        logVerbose("MIXPANEL_ANALYTICS", "EVENT: $event ::> $prop")

        // A mutable copy is needed because prop is read-only and may gain a $device_id entry.
        val properties = prop.toMutableMap()
        val deviceId = userLocalDataSource.getAlias()
        // A stored alias is sent as $device_id on the next event only, and the stored alias is
        // then overwritten with an empty string.
        if (deviceId.isNotEmpty()) {
            properties["\$device_id"] = deviceId
            userLocalDataSource.setAlias("")
        }

        val jsonObject = JSONObject(properties.toMap())

        mixpanel.track(event, jsonObject)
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
        // Each pair is set as a people property, replacing any earlier value for that key.
        map.forEach {
            mixpanel.people.set(it.key, it.value)
        }
    }

    override fun logError(message: String?, e: Throwable?, prop: Map<String, String>) {
    }

    override fun trackScreen(screen: String, prop: Map<String, String>) {

    }

}
