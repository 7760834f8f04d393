package analytics3

/**
 * AnalyticsTracker as the use cases that name what they send declare it
 * (AnalyticsTracker<Map<String, Any>>, AnalyticsTracker<Throwable>): the type argument only names the payload.
 */
typealias TypedAnalyticsTracker<T> = AnalyticsTracker
