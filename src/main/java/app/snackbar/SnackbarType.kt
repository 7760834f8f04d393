/*
 * Lists the snackbar styles, and isWhiteColor marks the three types whose message text is drawn in
 * white.
 */
package app.snackbar

enum class SnackbarType {
    INFO,
    INFO_WHITE_COLOR,
    CONFIRMATION,
    CONFIRMATION_WHITE_COLOR,
    WARN,
    ERROR,
    FOLLOW_CONFIRMATION,
    GRAY;

    companion object {
        fun isWhiteColor(type: SnackbarType): Boolean {
            return type == INFO_WHITE_COLOR || type == CONFIRMATION_WHITE_COLOR
                    || type == GRAY
        }
    }

}
