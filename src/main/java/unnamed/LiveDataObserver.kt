package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Observes [liveData] for as long as this owner lives; null values reach [observer] too.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, observer: (T) -> Unit) {
    liveData.observe(this) { observer(it) }
}

/**
 * Like [observe], leaving out null values.
 */
fun <T> LifecycleOwner.observeNonNull(liveData: LiveData<T>, observer: (T) -> Unit) {
    liveData.observe(this) { if (it != null) observer(it) }
}

/**
 * In a fragment, observes for as long as its view lives (the view's lifecycle owner), so a new view
 * does not pile up observers.
 */
fun <T> Fragment.observe(liveData: LiveData<T>, observer: (T) -> Unit) {
    viewLifecycleOwner.observe(liveData, observer)
}

fun <T> Fragment.observeNonNull(liveData: LiveData<T>, observer: (T) -> Unit) {
    viewLifecycleOwner.observeNonNull(liveData, observer)
}

fun <T> Fragment.observeEvent(liveData: LiveData<out EventValue<T>?>, observer: (T) -> Unit) {
    viewLifecycleOwner.observeEvent(liveData, observer)
}

fun <T> Fragment.observeFlow(liveData: LiveData<out EventValue<T>?>, observer: (T) -> Unit) {
    viewLifecycleOwner.observeEvent(liveData, observer)
}

/**
 * Observes [liveData] for as long as the fragment's view lives.
 */
fun <T> Fragment.observeView(liveData: LiveData<T>, observer: (T) -> Unit) {
    viewLifecycleOwner.observe(liveData, observer)
}

/**
 * Observes a LiveData of results (signals) for as long as the fragment's view lives, leaving out null values.
 */
fun <T> Fragment.observeSignal(liveData: LiveData<T>, observer: (T) -> Unit) {
    viewLifecycleOwner.observeNonNull(liveData, observer)
}

/**
 * Observes one-time values: each content reaches [observer] once, on its first delivery.
 */
fun <T> LifecycleOwner.observeEvent(liveData: LiveData<out EventValue<T>?>, observer: (T) -> Unit) {
    liveData.observe(this) { event -> event?.getContentIfNotHandled()?.let(observer) }
}

/**
 * Same as [observeEvent].
 */
fun <T> LifecycleOwner.observeFlow(liveData: LiveData<out EventValue<T>?>, observer: (T) -> Unit) {
    observeEvent(liveData, observer)
}

/**
 * Collects [flow] while the fragment's view lives.
 */
fun <T> Fragment.collect(flow: Flow<T>, collector: (T) -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch { flow.collect { collector(it) } }

/**
 * Collects [flow] while the fragment's view lives; a new value cancels the handling of the previous one.
 */
fun <T> Fragment.collectLatest(flow: Flow<T>, collector: (T) -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch { flow.collectLatest { collector(it) } }
