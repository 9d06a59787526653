package unnamed

import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * The 300 ms timeout cancels the wait, which detaches the listener.
 */
suspend fun View.awaitNextLayoutWithTimeout() = try {
    withTimeout(300L) {
        suspendCancellableCoroutine<Unit> {
            val l = LayoutListener(it)
            it.invokeOnCancellation { removeOnLayoutChangeListener(l) }
            addOnLayoutChangeListener(l)
        }
    }
} catch (e: Exception) {
}
