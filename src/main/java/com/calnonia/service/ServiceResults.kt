package com.calnonia.service

import app.common.resultkit.Result

/**
 * fold under the names the job services pass (onSuccess and onFinish): the error or the value
 * branch, then onFinish.
 */
internal inline fun <T> Result<T>.fold(
    onError: (Exception) -> Unit,
    onSuccess: (T) -> Unit,
    onFinish: () -> Unit,
) {
    when (this) {
        is Result.Success -> onSuccess(data)
        is Result.Error -> onError(error)
    }
    onFinish()
}
