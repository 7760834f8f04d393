/*
 * Gathers the app's logging entry points under one object; each log method has an empty body, so
 * calls with any tag, message or throwable produce nothing, and log and instance only route back
 * into these same no-ops.
 */
package app.audio2

@Suppress("unused")
object Logger {

    @Suppress("UNUSED_PARAMETER")
    fun logError(tag: String = "RALRIVIO", message: String, throwable: Exception? = null) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun logDebug(tag: String = "RALRIVIO", message: String) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun logInfo(tag: String, message: String) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun logVerbose(tag: String = "RALRIVIO", message: String) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun logWarning(tag: String, message: String, throwable: Throwable?) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun logTrace(tag: String, message: String) {
    }

    /**
     * messageLogger defaults to an empty lambda and is never invoked here.
     */
    @Suppress("UNUSED_PARAMETER", "unused")
    fun logLazy(tag: String? = "RALRIVIO", message: String, throwable: Exception? = null, messageLogger: () -> Unit = { }) {
    }

    /** The logger itself, for callers that reach it as Logger.instance. */
    val instance: Logger get() = this

    /** logVerbose under the short name the presenters call. */
    fun log(tag: String, message: String) = logVerbose(tag, message)
}
