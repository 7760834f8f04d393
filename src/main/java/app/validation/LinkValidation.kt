package app.validation

import android.util.Patterns
import app.extensions.isRalrivioLink
import app.tip.status.isAppDeepLink
import app.tip.status.isAppDomain

/**
 * A link that opens a screen of the app: its own scheme or the ralrivio scheme.
 */
fun String.isDeepLink(): Boolean = isAppDeepLink || isRalrivioLink

/**
 * A link to one of the app's web domains.
 */
fun String.isWebAppLink(): Boolean = isAppDomain

/**
 * A web address, with or without its scheme.
 */
fun String.isValidUrl(): Boolean = isNotBlank() && Patterns.WEB_URL.matcher(trim()).matches()
