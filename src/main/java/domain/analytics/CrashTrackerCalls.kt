package domain.analytics

import analytics3.AnalyticsTracker

/** The crash-report call in the form the use cases write it: the throwable goes to logError. */
fun AnalyticsTracker.logError(throwable: Throwable) = logError(e = throwable)

/** Same as logError(throwable). */
fun AnalyticsTracker.recordException(exception: Throwable) = logError(e = exception)
