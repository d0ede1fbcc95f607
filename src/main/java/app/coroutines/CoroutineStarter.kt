@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs the block at once on the calling thread, with no dispatch. The completion receives its
 * result or exception, unless the block suspends.
 */
public fun <T> (suspend () -> T).startCoroutineUndispatched(completion: Continuation<T>) =
   startDirect(completion) { actualCompletion ->
        // The block runs in the thread context of the completion
        val context = completion.context
        // The completion's thread context elements are installed only while the block runs. The
        // finally restores them whether the block returns, throws or suspends.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    }

public fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(
    receiver: R,
    completion: Continuation<T>
) = startDirect(completion) { actualCompletion ->
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    }

/**
 * Runs [block] directly and resumes the completion with its result, unless it suspended.
 * A thrown exception resumes the completion with that exception.
 */
private inline fun <T> startDirect(completion: Continuation<T>, block: (Continuation<T>) -> Any?) {
    // Every later resume must go through the probed continuation, so debug probes see the
    // coroutine end.
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        block(actualCompletion)
    } catch (e: Throwable) {
        actualCompletion.resumeWithException(e)
        return
    }
    // A suspended block resumes the completion itself later; resuming here too would complete it
    // twice.
    if (result === COROUTINE_SUSPENDED) return
    @Suppress("UNCHECKED_CAST")
    actualCompletion.resume(result as T)
}

/**
 * Starts [block] undispatched in this [ScopeCoroutine].
 * Returns [COROUTINE_SUSPENDED] if the result is not yet available.
 */
internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    // A thrown exception becomes CompletedExceptionally, so it takes the same completion path as a
    // normal result.
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result !== COROUTINE_SUSPENDED) {
        val state = makeCompletingOnce(result)
        // While children are still running the result arrives later
        if (state !== COMPLETING_WAITING_CHILDREN) {
            if (state is CompletedExceptionally) {
                // The cause is rethrown to the caller with its stack trace rebuilt against uCont.
                throw recoverStackTrace(state.cause, uCont)
            }
            return state.unboxState()
        }
    }
    // Also reached while children are still running; the scope coroutine delivers the result when
    // they finish.
    return COROUTINE_SUSPENDED
}
