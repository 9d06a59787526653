/*
 * Bridges a coroutine into LiveData through one LiveDataEmitter. onActive starts the emitter's
 * maybeRun in its scope and cancels any pending stop. onInactive schedules the emitter's cancel.
 * The emitter drops itself when done, so later activity changes do nothing.
 */
package unnamed

import java.util.Objects
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * LiveData whose values come from a coroutine [block] that is started when the LiveData becomes active.
 */
internal class CoroutineLiveData<T>(
    context: CoroutineContext,
    timeoutInMs: Long,
    block: suspend TimerCollector<T>.() -> Unit
) : MediatorLiveData<T>() {

    /**
     * The Main.immediate dispatcher comes first, so a dispatcher in the given context replaces it.
     * Once onDone clears this field, both lifecycle hooks skip their work.
     */
    private var emitter: LiveDataEmitter<T>? = LiveDataEmitter(
        liveData = this,
        coroutineFactory = block,
        timeoutInMs = timeoutInMs,
        scope = CoroutineScope(
            Dispatchers.Main.immediate + context + NonRetryingErrorHandler(context[Job])
        ),
        onDone = { emitter = null }
    )

    override fun onActive() {
        super.onActive()
        // Coming back active before the scheduled cancel runs keeps the current run alive instead
        // of restarting it.
        emitter?.let {
            // cancel any pending cancel job
            it.cancelJob?.cancel()
            it.cancelJob = null
            // Only one run is launched per emitter, so repeated activations do not start the block
            // twice.
            if (it.runningJob == null) {
                it.runningJob = it.scope.launch {
                    it.maybeRun()
                }
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        emitter?.let {
            // Each inactive transition must follow an activation that cleared cancelJob. Two
            // inactive calls in a row throw here.
            if (it.cancelJob != null) {
                throw IllegalStateException("Cancel call cannot happen without a maybeRun")
            }

            // The stop is launched as a job and not run inline, so a later onActive can still
            // cancel it.
            it.cancelJob = it.scope.launch(Dispatchers.Main.immediate) {
                it.cancel()
            }
        }
    }

    suspend fun clearSource() {
        Objects.requireNonNull<MediatorLiveData<T>>(this)
    }

}
