package usecase

import app.common.resultkit.BaseUseCase
import app.common.resultkit.Result
import app.common.resultkit.UseCaseParams
import app.common.resultkit.fold
import kotlinx.coroutines.CoroutineScope

/** fold under the names onError/onSuccess: the error or the value branch runs. */
inline fun <T> Result<T>.handle(
    onError: (Exception) -> Unit,
    onSuccess: (T) -> Unit,
) = fold(onError, onSuccess)

/** fold under the names onError/onSuccess/onComplete: the error or the value branch, then onComplete. */
inline fun <T> Result<T>.handleWithCompletion(
    onError: (Exception) -> Unit,
    onSuccess: (T) -> Unit,
    onComplete: () -> Unit,
) = fold(onError, onSuccess, onComplete)

/** Runs the use case in scope (with no params unless given) and hands the result to onResult. */
@Suppress("UNCHECKED_CAST")
fun <T, P> BaseUseCase<T, P>.launchUseCase(
    scope: CoroutineScope,
    params: P = UseCaseParams() as P,
    onResult: (Result<T>) -> Unit,
) = invoke(scope, params, onResult)
