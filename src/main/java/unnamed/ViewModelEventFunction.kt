package unnamed

import androidx.arch.core.util.Function
import com.dornenex.toxx.presentation.BaseViewModel2

/**
 * BaseViewModel2's value function: values pass through unchanged; a failure among them (kind 0: a
 * failed Outcome of transformLiveData's source, kind 1: a paged source's fetch error) is posted to
 * the view model's events.
 */
class ViewModelEventFunction<T>(private val viewModel: BaseViewModel2, private val kind: Int) : Function<T, T> {
    override fun apply(value: T): T {
        val error = when (value) {
            is Outcome.Failed<*> -> value.exception
            is Throwable -> value
            else -> null
        }
        if (error != null) {
            viewModel.events.postEvent(error)
        }
        return value
    }
}
