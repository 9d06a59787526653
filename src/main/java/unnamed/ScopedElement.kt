/*
 * Coroutine context element carrying a mutable enabled flag, looked up through the shared
 * companion key.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class ScopedElement : AbstractCoroutineContextElement(key) {
    var enabled: Boolean = false

    companion object {
        val key = Key()
    }

    class Key : CoroutineContext.Key<ScopedElement>
}
