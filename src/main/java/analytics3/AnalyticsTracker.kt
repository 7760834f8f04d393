/*
 * Declares the calls every tracker implements, so one backend or a fan-out of several can sit
 * behind this one type.
 */
package analytics3

import java.math.BigDecimal

interface AnalyticsTracker {

    fun identifyUser(userId: String?, name: String?, email: String?)
    fun trackEvent(event: String, prop: Map<String, Any> = mapOf())
    /**
     * When callers omit them, quantity defaults to 1 and prop to an empty map.
     */
    fun logPremiumPurchase(
        productId: String,
        currency: String?,
        price: BigDecimal,
        quantity: Int = 1,
        prop: Map<String, String> = mapOf()
    )

    fun logError(message: String? = null, e: Throwable? = null, prop: Map<String, String> = mapOf())
    fun trackScreen(screen: String, prop: Map<String, String>)

}
