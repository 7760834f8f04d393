package extensions

import com.calnonia.model.user.User

/**
 * True when the user's server-side settings leave in-app notifications on (not silenced), so the
 * notification settings warn when the system blocks them.
 */
fun User.isFromServer(): Boolean = silenceInAppNotifications != true
