/*
 * Suspends until this view next lays out or 300 ms pass, whichever comes first.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume

/**
 * The timeout exception is caught and dropped, so callers resume either way without knowing which.
 */
suspend fun View.awaitNextLayoutWithTimeout() = try {
    withTimeout(300L) {
        suspendCancellableCoroutine<Unit> {
            val l = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    removeOnLayoutChangeListener(this)
                    it.resume(Unit)
                }
            }
            // Removes the listener if the wait is cancelled, such as by the timeout.
            it.invokeOnCancellation { removeOnLayoutChangeListener(l) }
            addOnLayoutChangeListener(l)
        }
    }
} catch (e: Exception) {
}
