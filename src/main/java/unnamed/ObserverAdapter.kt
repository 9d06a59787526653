package unnamed

import androidx.lifecycle.Observer

/** A function observing a LiveData: each value is handed to [onChanged]; [kind] is the caller's tag. */
class ObserverAdapter<T>(private val kind: Int, private val onChanged: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = onChanged.invoke(value)
}
