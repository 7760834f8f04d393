/*
 * Helpers that consume a Result: fold routes it to one of two callbacks, and log writes values as
 * verbose lines and errors as warnings.
 */
package app.common.resultkit

import app.audio2.logVerbose
import app.audio2.logWarning

inline fun <T> Result<T>.fold(
    onError: (Exception) -> Unit,
    onValue: (T) -> Unit,
    onFinish: () -> Unit = {},
) {
    when (this) {
        is Result.Success -> onValue(this.data)
        is Result.Error -> onError(this.error)
    }
    // Runs after either branch.
    onFinish()
}

fun <T> Result<T>.log(
    name: String = "CALNONIA",
    desc: String = ""
) {
    when (this) {
        is Result.Success -> logVerbose(name, "$desc :: ${this.data}")
        is Result.Error -> logWarning(name,  "$desc :: ${this.error}")
    }
}
