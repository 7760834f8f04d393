package app.extensions

import app.tip.status.isAppDeepLink
import app.tip.status.isAppDomain

/**
 * A link that stays inside the app: a deep link of either scheme, or one of the app's domains.
 */
fun String.isInternalLink(): Boolean = isAppDeepLink || isRalrivioLink || isAppDomain
