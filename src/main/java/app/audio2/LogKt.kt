package app.audio2

/**
 * Shortcuts to Logger, with the tag defaulting to "RALRIVIO" and the message to an empty string.
 */
fun logVerbose(tag: String = "RALRIVIO", msg: String = "") = Logger.logVerbose(tag, msg)

fun logWarning(tag: String = "RALRIVIO", msg: String = "", throwable: Throwable? = null) = Logger.logWarning(tag, msg, throwable)

fun logInfo(tag: String = "RALRIVIO", msg: String = "") = Logger.logInfo(tag, msg)

fun logDebug(tag: String = "RALRIVIO", msg: String = "") = Logger.logDebug(tag, msg)

fun logTrace(tag: String, msg: String) = Logger.logTrace(tag, msg)
