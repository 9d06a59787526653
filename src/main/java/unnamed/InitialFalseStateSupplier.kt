/*
 * Each call returns a fresh, unlocked coroutine Mutex, so instances aren't shared.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

object InitialFalseStateSupplier : () -> Mutex {
    override fun invoke() = Mutex()
}
