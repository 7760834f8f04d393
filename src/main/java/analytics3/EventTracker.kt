package analytics3

/**
 * Adds a map-based track call to AnalyticsTracker.
 */
interface EventTracker : AnalyticsTracker {
    /**
     * In the shown implementations, each key-value pair becomes a user property.
     */
    fun track(map: Map<String, String>)
}
