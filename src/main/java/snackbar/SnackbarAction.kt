/*
 * Holds one snackbar request as plain values: optional text, a kind whose string resource can
 * format that text, an error flag and an optional exception. uid defaults to the creation time in
 * milliseconds and is part of equality, so the same content built in a later millisecond is not
 * equal to an earlier action.
 */
package snackbar

class SnackbarAction(
    val text: String? = "",
    val kind: SnackbarKind = SnackbarKind.UNDEFINED,
    val isError: Boolean = false,
    val uid: Long = System.currentTimeMillis(),
    val exception: Exception? = null,
) {

    /**
     * An exception-only action is always an error; text stays "" and kind stays UNDEFINED.
     */
    constructor(exception: Exception) : this(isError = true, exception = exception)

    /** The form the view models use: the exception is passed as message, with the error flag. */
    constructor(message: Exception, isError: Boolean) : this(isError = isError, exception = message)

    /**
     * All five fields are compared, uid included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SnackbarAction) return false

        if (text != other.text) return false
        if (kind != other.kind) return false
        if (isError != other.isError) return false
        if (uid != other.uid) return false
        if (exception != other.exception) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal actions hash alike; a null text or exception adds 0
     * before the multiply by 31.
     */
    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + kind.hashCode()
        result = 31 * result + isError.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + (exception?.hashCode() ?: 0)
        return result
    }

    /**
     * The kind is printed under the label msgKind.
     */
    override fun toString(): String {
        return "SnackBarAction(" +
                "text=$text, " +
                "msgKind=$kind, " +
                "isError=$isError," +
                " uid=$uid," +
                " exception=$exception)"
    }


}
