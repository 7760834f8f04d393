/*
 * Starts coroutines through their context's dispatcher with cancellable resumption; if starting
 * throws, the error is sent to the completion continuation and then rethrown to the caller.
 * startCoroutineCancellable resumes an existing continuation, while startCoroutine first builds
 * one from a suspend block and its receiver.
 */
@file:OptIn(InternalCoroutinesApi::class)

package coroutine.start

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

// Unwraps a dispatch failure, fails the continuation with it and rethrows it.
private fun Continuation<*>.resumeWithError(e: Throwable) {
    val unwrap = if (e is DispatchException) e.cause else e
    resumeWith(Result.failure(unwrap))
    throw unwrap
}

fun startCoroutineCancellable(
    continuation: Continuation<Unit>,
    completion: Continuation<*>
) {
    try {
        continuation.intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        // The completion, not the continuation being started, receives the failure.
        completion.resumeWithError(e)
    }
}

fun <R, T> startCoroutine(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>
) {
    try {
        block.createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithError(e)
    }
}
