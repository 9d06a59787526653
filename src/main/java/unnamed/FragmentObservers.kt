package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes [liveData] while the fragment's view lives, leaving out null values. */
fun <T> observeData(fragment: Fragment, liveData: LiveData<T>, observer: Observer<in T>) =
    fragment.observeNonNull(liveData) { observer.onChanged(it) }

/** Observes [liveData] while the fragment's view lives, leaving out null values. */
fun <T> observeData(fragment: Fragment, liveData: LiveData<T>, observer: (T) -> Unit) =
    fragment.observeNonNull(liveData, observer)

/** Observes a state that may be null (as a signed-out user) while the fragment's view lives. */
fun <T> observeState(fragment: Fragment, liveData: LiveData<T>, observer: (T?) -> Unit) =
    fragment.observe(liveData, observer)
