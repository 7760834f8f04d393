package utils

import app.audio2.logInfo

/** Info-level log lines. */
object LogInfo {
    fun message(tag: String, message: String) = logInfo(tag, message)
}
