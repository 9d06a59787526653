package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * A LiveData of one-time values: each [setEvent] posts a new [Content].
 */
class SingleEvent<T> : MutableLiveData<SingleEvent.Content<T>>() {
    class Content<T>(content: T) : EventValue<T>(content)

    fun setEvent(value: T) {
        setValue(Content(value))
    }
}
