/*
 * Emits values into a CoroutineLiveData on the main thread, calling clearSource before each
 * assignment.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class LiveDataEmitter<T>(
    target: CoroutineLiveData<T>,
    context: CoroutineContext
): TimerCollector<T> {

    /**
     * Main.immediate avoids a redispatch when emit already runs on the main thread.
     */
    private val context = context.plus(Dispatchers.Main.immediate)

    // LiveData, в которую записываются значения
    private var target: CoroutineLiveData<T> = target

    override suspend fun emit(value: T) {
        withContext(context) {
            target.clearSource()
            target.value = value
        }
    }
}
