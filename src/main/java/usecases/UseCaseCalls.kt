package usecases

import app.common.resultkit.BaseUseCase
import app.common.resultkit.Result
import app.common.resultkit.UseCaseParams
import app.common.resultkit.fold
import kotlinx.coroutines.CoroutineScope

/** fold under the names onFailure/onSuccess/onFinish: the failure or the value branch, then onFinish. */
inline fun <T> Result<T>.handleResult(
    onFailure: (Exception) -> Unit,
    onSuccess: (T) -> Unit,
    onFinish: () -> Unit = {},
) = fold(onFailure, onSuccess, onFinish)

/** Runs the use case in scope (with no params unless given) and hands the result to onResult. */
@Suppress("UNCHECKED_CAST")
fun <T, P> BaseUseCase<T, P>.runUseCase(
    scope: CoroutineScope,
    params: P = UseCaseParams() as P,
    onResult: (Result<T>) -> Unit = { },
) = invoke(scope, params, onResult)
