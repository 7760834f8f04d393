/*
 * Carries an error's raw type, detail and extra data, and resolves the type to an ApiErrorType
 * each time it is read.
 */
package app.error

data class BaseError(
        val type: String? = "GENERIC_ERROR",
        val detail: String? = "",
        val extra: BaseErrorExtra? = null
) {

    val apiErrorType get() = ApiErrorType.getErrorFromType(type)
}
