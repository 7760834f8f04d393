package app.extensions

import com.calnonia.data.base.api.exception.BaseException

/**
 * BaseException gives its error detail, other throwables their localized message, and null gives
 * an empty string.
 */
val Throwable?.errorMessage: String
    get() = if (this is BaseException) error?.detail.orEmpty() else this?.localizedMessage.orEmpty()

/** errorMessage in call form, under the holder the callers name. */
object ErrorMessages {
    fun errorMessage(throwable: Throwable?): String = throwable.errorMessage
}
