/*
 * Extracts a deep link string from a launching Intent. It prefers the Intent's data URI when that
 * URI matches one of the app's link prefixes, then falls back to the extras, and returns an empty
 * string when nothing is found.
 */
package com.calnonia.navigation

import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics

class DeepLinkUtils {

    companion object {

        private fun isDeeplinkUrl(uri: String?): Boolean {
            if (uri.isNullOrEmpty()) return false

            return uri.contains("sampleapp://") || uri.contains("sampleapp.example/")
        }

        fun extractDeeplink(intent: Intent): String {
            val extras = intent.extras
            val data = intent.data?.toString()
            // The !! cannot fail, because isDeeplinkUrl returns false for null.
            if (isDeeplinkUrl(data)) return data!!

            return try {
                // A present arg.deeplink key wins even when its value is null, which yields an
                // empty string rather than falling back to the uri extra.
                if (extras?.containsKey("arg.deeplink") == true) {
                    extras.getString("arg.deeplink") ?: ""
                } else {
                    extras?.getString("uri", "") ?: ""
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("DeepLinkUtils: EXTRAS: $extras - ::EX:: $e")
                FirebaseCrashlytics.getInstance().recordException(e)
                extras?.getString("uri", "") ?: ""
            }
        }
    }
}
