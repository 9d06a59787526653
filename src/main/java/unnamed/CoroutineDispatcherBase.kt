/*
 * Gives coroutine dispatchers a shared base that also implements Delay, with the opt-in to the
 * internal coroutines API that Delay needs.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
abstract class CoroutineDispatcherBase : CoroutineDispatcher(), Delay {
    override fun invokeOnTimeout(
        timeMillis: Long,
        block: Runnable,
        context: CoroutineContext
    ): DisposableHandle {
        // Timeout scheduling is passed explicitly to Delay's default implementation, so subclasses
        // that do not override it get that behaviour.
        return super<Delay>.invokeOnTimeout(timeMillis, block, context)
    }
}
