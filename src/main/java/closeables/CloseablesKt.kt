/*
 * Closes a possibly null resource, attaching any close failure to an existing exception as
 * suppressed instead of letting it replace that exception.
 */
package closeables

fun AutoCloseable?.closeFinally(cause: Throwable?) {
    when {
        this == null -> {}
        cause == null -> close()
        else ->
            try {
                close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
    }
}
