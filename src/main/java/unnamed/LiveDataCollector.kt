package unnamed

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects values from the `Flow` and emits each of them into the given [LiveDataScope].
 */
internal class LiveDataCollector(private val source: Flow<Any?>) {

  suspend fun collectInto(emitted: LiveDataScope<Any?>) {
    // Suspends until source completes. Values reach the scope in emission order, and an exception
    // from the flow propagates to the caller.
    source.collect(LiveDataEmitter(emitted))
  }

  /**
   * Implementation of [FlowCollector] which simply passes every value to the [LiveDataScope]
   * by invoking its `emit` function.
   */
  private class LiveDataEmitter(
    private val target: LiveDataScope<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
      target.emit(value)
    }
  }
}
