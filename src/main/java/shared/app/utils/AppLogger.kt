package shared.app.utils

/** The logger of the background services; the calls go to app.audio2.Logger. */
object AppLogger {
    fun e(tag: String, message: String, throwable: Throwable? = null) =
        app.audio2.Logger.logError(tag, message, throwable as? Exception)
}

/** An id is valid when it is neither null nor blank. */
fun String?.isValidId(): Boolean = !isNullOrBlank()
