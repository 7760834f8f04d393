/*
 * Severity levels that map by identical name onto SentryLevel values.
 */
package com.calnonia.model.analytics

import io.sentry.SentryLevel

enum class BreadcrumbModelLevel {
    DEBUG, INFO, WARNING, ERROR, FATAL;
    fun toSentryLevel(): SentryLevel = SentryLevel.valueOf(name)
}
