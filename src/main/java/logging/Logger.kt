package logging

/**
 * The log calls of the Koin-era screens under their short names; each goes to app.audio2.Logger.
 */
object Logger {
    fun log(tag: String, message: String) = app.audio2.Logger.logVerbose(tag, message)

    @JvmStatic
    fun d(tag: String, message: String) = app.audio2.Logger.logDebug(tag, message)

    fun e(tag: String, message: String, throwable: Throwable? = null) =
        app.audio2.Logger.logError(tag, message, throwable as? Exception)
}

/** The app-wide logger the channel lists and services call; the same calls as [Logger]. */
object AppLogger {
    fun log(tag: String, message: String) = Logger.log(tag, message)

    fun e(tag: String, message: String, throwable: Throwable? = null) = Logger.e(tag, message, throwable)
}

/** The crash log the coin store writes its failures to; they go out as errors of [Logger]. */
object CrashLogger {
    fun log(tag: String = "CRASH", message: String) = Logger.e(tag, message)
}
