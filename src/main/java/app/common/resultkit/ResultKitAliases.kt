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

/**
 * fold under the names onSuccess/onComplete. Its receiver is nullable only so that positional
 * calls keep resolving to fold(onError, onValue, onFinish); it is called on non-null results.
 */
@JvmName("foldOnSuccess")
inline fun <T> Result<T>?.fold(
    onError: (Exception) -> Unit,
    onSuccess: (T) -> Unit,
    onComplete: () -> Unit = {},
) = this!!.fold(onError, onSuccess, onComplete)

/** A result of any value type, for callers that only log it. */
typealias AnyResult = Result<*>

/**
 * fold for a nullable value: ifSuccess gets only a non-null value, and onEmpty runs last on every
 * outcome, after whichever branch ran.
 */
inline fun <T : Any> Result<T?>.foldWithEmpty(
    ifFailure: (Exception) -> Unit,
    ifSuccess: (T) -> Unit,
    onEmpty: () -> Unit = {},
) = fold(ifFailure, { value -> if (value != null) ifSuccess(value) }, onEmpty)

/** log under the given tag, for a failure only; a success logs nothing. */
fun <T> Result<T>.logFailure(name: String) {
    if (this is Result.Error) log(name)
}

/** fold with the result as first argument. */
@JvmName("foldOf")
inline fun <T> fold(
    result: Result<T>,
    onError: (Exception) -> Unit,
    onValue: (T) -> Unit,
    onFinish: () -> Unit = {},
) = result.fold(onError, onValue, onFinish)

/** fold under the names onFailure/onSuccess, with the completion block as onDone. */
inline fun <T> Result<T>.foldResult(
    onFailure: (Exception) -> Unit,
    onSuccess: (T) -> Unit,
    onDone: () -> Unit = {},
) = fold(onFailure, onSuccess, onDone)

/** log under the given tag, for a failure only, as logFailure. */
fun <T> Result<T>.logError(name: String) = logFailure(name)

/**
 * fold for a nullable value under the names onError/onValue/onEmpty: onEmpty runs instead of
 * onValue when the value is null.
 */
inline fun <T : Any> Result<T?>.foldOrEmpty(
    onError: (Exception) -> Unit,
    onValue: (T) -> Unit,
    onEmpty: () -> Unit,
) = fold(onError, { value -> if (value != null) onValue(value) else onEmpty() })

@Suppress("UNCHECKED_CAST")
fun <T, P> BaseUseCase<T, P>.executeUseCase(
    scope: CoroutineScope = applicationScope,
    params: P = UseCaseParams() as P,
    onResult: (Result<T>) -> Unit = { },
) = invoke(scope, params, onResult)

/**
 * handleResult with the result first, under the names onSuccess/onComplete. The result is nullable
 * only to keep this apart from handleResult(result, onError, onValue, onFinish); it is called with
 * non-null results.
 */
@JvmName("handleResultOnSuccess")
inline fun <T> handleResult(
    result: Result<T>?,
    onError: (Exception) -> Unit,
    onSuccess: (T) -> Unit,
    onComplete: () -> Unit = {},
) = result!!.fold(onError, onSuccess, onComplete)

/** onResult under the names onSuccess/onComplete, as handleResult above. */
@JvmName("onResultOnSuccess")
inline fun <T> onResult(
    result: Result<T>?,
    onError: (Exception) -> Unit,
    onSuccess: (T) -> Unit,
    onComplete: () -> Unit = {},
) = result!!.fold(onError, onSuccess, onComplete)

/** fold with the value block last, for callers that pass it as the trailing lambda. */
@JvmName("foldValueLast")
inline fun <T> Result<T>.fold(
    onError: (Exception) -> Unit,
    onValue: (T) -> Unit,
) = fold(onError, onValue, {})

/**
 * handleResult under the names onSuccess/onFinally. The receiver is nullable only to keep this
 * apart from handleResult(onError, onValue, onFinish); it is called on non-null results.
 */
@JvmName("handleResultOnSuccessFinally")
inline fun <T> Result<T>?.handleResult(
    onError: (Exception) -> Unit,
    onSuccess: (T) -> Unit,
    onFinally: () -> Unit = {},
) = this!!.fold(onError, onSuccess, onFinally)

/** execute with the params argument named parameters, as the chat actions pass it. */
fun <T, P> BaseUseCase<T, P>.execute(
    scope: CoroutineScope,
    parameters: P,
    onResult: (Result<T>) -> Unit = { },
) = invoke(scope, parameters, onResult)

/** invoke with no callback, for callers that only start the use case. */
fun <T, P> BaseUseCase<T, P>.run(scope: CoroutineScope, params: P) = invoke(scope, params) { }

/**
 * fold for a nullable value under the names failure/success/empty: empty runs instead of success
 * when the value is null.
 */
@JvmName("foldOrEmptyNamed")
inline fun <T : Any> Result<T?>.foldOrEmpty(
    failure: (Exception) -> Unit,
    success: (T) -> Unit,
    empty: () -> Any?,
) = fold(failure, { value -> if (value != null) success(value) else { empty() } })

/** logFailure with the result as first argument. */
fun <T> logResultError(result: Result<T>, name: String) = result.logFailure(name)
