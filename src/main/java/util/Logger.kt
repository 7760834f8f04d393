package util

import app.audio2.Logger.logDebug

/** Debug log lines under the short name the special channel uses. */
object Logger {
    fun d(tag: String, message: String) = logDebug(tag, message)
}
