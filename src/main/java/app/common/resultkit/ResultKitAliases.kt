package app.common.resultkit

import kotlinx.coroutines.CoroutineScope

/*
 * The other names the callers give to fold, log and BaseUseCase.invoke. Each one behaves as the
 * function it stands for: the error or the value branch runs, then the completion block.
 */

inline fun <T> Result<T>.foldWithCompletion(
    onError: (Exception) -> Unit,
    onValue: (T) -> Unit,
    onFinish: () -> Unit = {},
) = fold(onError, onValue, onFinish)

inline fun <T> Result<T>.foldThen(
    onError: (Exception) -> Unit,
    onValue: (T) -> Unit,
    onFinish: () -> Unit = {},
) = fold(onError, onValue, onFinish)

inline fun <T> Result<T>.foldAll(
    onError: (Exception) -> Unit,
    onValue: (T) -> Unit,
    onFinish: () -> Unit = {},
) = fold(onError, onValue, onFinish)

inline fun <T> Result<T>.handle(
    onError: (Exception) -> Unit,
    onValue: (T) -> Unit,
    onFinish: () -> Unit = {},
) = fold(onError, onValue, onFinish)

inline fun <T> Result<T>.handleWithCompletion(
    onError: (Exception) -> Unit,
    onValue: (T) -> Unit,
    onFinish: () -> Unit = {},
) = fold(onError, onValue, onFinish)

inline fun <T> Result<T>.handleResult(
    onError: (Exception) -> Unit,
    onValue: (T) -> Unit,
    onFinish: () -> Unit = {},
) = fold(onError, onValue, onFinish)

/** handleResult with the value block last, for callers that pass it as the trailing lambda. */
inline fun <T> Result<T>.handleResult(
    onError: (Exception) -> Unit,
    onValue: (T) -> Unit,
) = fold(onError, onValue)

inline fun <T> Result<T>.handleResultWithRetry(
    onError: (Exception) -> Unit,
    onValue: (T) -> Unit,
    onFinish: () -> Unit = {},
) = fold(onError, onValue, onFinish)

inline fun <T> Result<T>.onResult(
    onError: (Exception) -> Unit,
    onValue: (T) -> Unit,
    onFinish: () -> Unit = {},
) = fold(onError, onValue, onFinish)

@JvmName("handleResultOf")
inline fun <T> handleResult(
    result: Result<T>,
    onError: (Exception) -> Unit,
    onValue: (T) -> Unit,
    onFinish: () -> Unit = {},
) = result.fold(onError, onValue, onFinish)

/** handleResult with the value block last, for callers that pass it as the trailing lambda. */
@JvmName("handleResultOf")
inline fun <T> handleResult(
    result: Result<T>,
    onError: (Exception) -> Unit,
    onValue: (T) -> Unit,
) = result.fold(onError, onValue)

inline fun <T> handleResultAndThen(
    result: Result<T>,
    onError: (Exception) -> Unit,
    onValue: (T) -> Unit,
    onFinish: () -> Unit = {},
) = result.fold(onError, onValue, onFinish)

@JvmName("onResultOf")
inline fun <T> onResult(
    result: Result<T>,
    onError: (Exception) -> Unit,
    onValue: (T) -> Unit,
    onFinish: () -> Unit = {},
) = result.fold(onError, onValue, onFinish)

/** log with the tag first and a description. */
fun <T> Result<T>.logTagged(name: String, desc: String = "") = log(name, desc)

/** log under the given tag. */
fun <T> Result<T>.logResult(name: String) = log(name)

@Suppress("UNCHECKED_CAST")
fun <T, P> BaseUseCase<T, P>.executeIn(
    scope: CoroutineScope = applicationScope,
    params: P = UseCaseParams() as P,
    onResult: (Result<T>) -> Unit = { },
) = invoke(scope, params, onResult)

@Suppress("UNCHECKED_CAST")
fun <T, P> BaseUseCase<T, P>.executeInDefaultScope(
    params: P = UseCaseParams() as P,
    onResult: (Result<T>) -> Unit = { },
) = invoke(applicationScope, params, onResult)

@Suppress("UNCHECKED_CAST")
fun <T, P> BaseUseCase<T, P>.launch(
    scope: CoroutineScope = applicationScope,
    params: P = UseCaseParams() as P,
    onResult: (Result<T>) -> Unit = { },
) = invoke(scope, params, onResult)

@Suppress("UNCHECKED_CAST")
fun <T, P> BaseUseCase<T, P>.launchResult(
    scope: CoroutineScope = applicationScope,
    params: P = UseCaseParams() as P,
    onResult: (Result<T>) -> Unit = { },
) = invoke(scope, params, onResult)

@Suppress("UNCHECKED_CAST")
fun <T, P> BaseUseCase<T, P>.launchUseCase(
    scope: CoroutineScope = applicationScope,
    params: P = UseCaseParams() as P,
    onResult: (Result<T>) -> Unit = { },
) = invoke(scope, params, onResult)

@Suppress("UNCHECKED_CAST")
fun <T, P> BaseUseCase<T, P>.launchCoroutine(
    scope: CoroutineScope = applicationScope,
    params: P = UseCaseParams() as P,
    onResult: (Result<T>) -> Unit = { },
) = invoke(scope, params, onResult)

/** launchCoroutine with the use case as first argument. */
@Suppress("UNCHECKED_CAST")
@JvmName("launchCoroutineWith")
fun <T, P> launchCoroutine(
    useCase: BaseUseCase<T, P>,
    scope: CoroutineScope = useCase.applicationScope,
    params: P = UseCaseParams() as P,
    onResult: (Result<T>) -> Unit = { },
) = useCase.invoke(scope, params, onResult)
