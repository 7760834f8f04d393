package share

import android.content.ComponentName
import android.content.Intent
import app.audio2.Logger

/**
 * Handles the broadcast the share chooser sends once the user has picked an app: the chosen app
 * is logged.
 */
class ShareHandler {
    fun handle(intent: Intent?) {
        @Suppress("DEPRECATION")
        val chosen = intent?.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
        Logger.logDebug("SHARE", "shared with: ${chosen?.packageName}")
    }
}
