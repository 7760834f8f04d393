package analytics3

/**
 * Adds a map-based track call to AnalyticsTracker.
 */
interface EventTracker : AnalyticsTracker {
    fun track(events: Map<String, String>)
}
