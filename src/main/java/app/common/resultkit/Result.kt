/*
 * The two outcomes a use case can deliver: a value or an exception.
 */
package app.common.resultkit

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error<out T>(val error: Exception) : Result<T>()
}
