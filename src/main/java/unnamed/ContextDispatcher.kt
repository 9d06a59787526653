/*
 * Abstract continuation interceptor that wraps each continuation in a w60 built from this
 * dispatcher and leaves running blocks to subclasses through dispatch. Context lookups and
 * removals go through the polymorphic key, so the element can be found under
 * ContinuationInterceptor or under ContextDispatcher.Key. redispatch and needsDispatch are open
 * hooks with defaults.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

/**
 * Base class for coroutine dispatchers.
 */
@OptIn(ExperimentalStdlibApi::class)
public abstract class ContextDispatcher : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        getPolymorphicElement(key)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        minusPolymorphicKey(key)

    /**
     * Combines the concrete subclass's simple name with w42.r applied to this instance.
     */
    override fun toString() = this::class.java.simpleName + "@" + w42.r(this)

    /**
     * Only continuations returned by interceptContinuation may be passed here; any other type
     * makes the cast throw ClassCastException.
     */
    final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        (continuation as w60<*>).r()
    }

    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        w60(this, continuation)

    /**
     * Unless a subclass overrides it, redispatching is the same as a fresh dispatch call.
     */
    open fun redispatch(context: CoroutineContext, block: Runnable) {
        dispatch(context, block)
    }

    // Every dispatcher except zy2 needs a dispatch
    open fun needsDispatch(context: CoroutineContext): Boolean = this !is zy2

    /**
     * The cast lambda returns null for interceptors that are not ContextDispatcher, so keyed
     * lookups skip them.
     */
    companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, ContextDispatcher>(
        ContinuationInterceptor, { it as? ContextDispatcher })
}
