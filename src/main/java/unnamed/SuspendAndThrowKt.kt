package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Always suspends first; the caller then resumes only by throwing e and never returns normally.
 */
suspend fun suspendAndThrow(e: Exception) {
    return suspendCoroutineUninterceptedOrReturn { cont ->
        // Resume with the failure from a dispatched task so it is thrown after suspending
        c70.b.x0(cont.context, Runnable {
            cont.intercepted().resumeWith(Result.failure(e))
        })
        COROUTINE_SUSPENDED
    }
}
