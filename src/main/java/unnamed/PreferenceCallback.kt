package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * Runs when a refresh request has run (failed or not): the refresh state becomes Done.
 */
class PreferenceCallback(private val state: MutableLiveData<RequestState.Value>) : () -> Unit {
    override fun invoke() {
        state.postValue(RequestState.Value.Done)
    }
}
