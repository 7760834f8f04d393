/*
 * Runs suspend blocks directly in the caller's thread instead of through a dispatcher, and turns
 * their immediate outcome into a completion result. startCoroutineUndispatched reports a result or
 * failure to a completion continuation. runBlockInScope and its timeout variant instead complete a
 * ScopeCoroutine and return its value, or return COROUTINE_SUSPENDED when the block suspended or
 * the scope still waits for children. The scope variants throw failures to the caller rather than
 * resuming a continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutine.start

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed
import kotlin.coroutines.resume
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

fun <R, T> startCoroutineUndispatched(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>
) {
    val actualCompletion = probeCoroutineCreated(completion)
    val startDirect: Any? = try {
        val context = actualCompletion.context
        // Runs the block in the caller's thread with the coroutine's thread context installed
        val oldValue = updateThreadContext(context, null)
        try {
            probeCoroutineResumed(actualCompletion)
            block.startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A DispatchException wraps the real cause, so the completion receives the inner cause,
        // and the function returns without resuming again.
        val cause = if (e is DispatchException) e.cause else e
        actualCompletion.resumeWith(Result.failure(cause))
        return
    }
    // A block that suspended resumes its completion itself later, so only a value returned
    // directly is delivered here.
    if (startDirect !== COROUTINE_SUSPENDED) {
        actualCompletion.resume(startDirect as T)
    }
}

fun <T, R> runBlockInScope(
    scope: ScopeCoroutine<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val startDirect = try {
        block.startCoroutineUninterceptedOrReturn(receiver, scope)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (startDirect === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // makeCompletingOnce records the outcome; while children are still active it returns
    // COMPLETING_WAITING_CHILDREN and the scope finishes later, so the caller must suspend.
    val state = scope.makeCompletingOnce(startDirect)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    scope.afterCompletionUndispatched()
    if (state is CompletedExceptionally) {
        throw state.cause
    }
    return state.unboxState()
}

fun <T, R> runBlockInScopeWithTimeout(
    scope: ScopeCoroutine<T>,
    receiver: R,
    block: suspend R.() -> T,
): Any? {
    val startDirect = try {
        block.startCoroutineUninterceptedOrReturn(receiver, scope)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (startDirect === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = scope.makeCompletingOnce(startDirect)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    scope.afterCompletionUndispatched()
    return if (state is CompletedExceptionally) {
        val cause = state.cause
        // A timeout of this very scope is not rethrown; the block's own result is used instead
        if (cause !is TimeoutCancellationException || cause.coroutine !== scope) {
            throw cause
        }
        // Reached only when this scope timed out after the block had already finished: a block
        // that threw has its own exception rethrown, otherwise its raw return value is returned.
        if (startDirect is CompletedExceptionally) {
            throw startDirect.cause
        }
        startDirect
    } else {
        state.unboxState()
    }
}
