package unnamed

import androidx.lifecycle.Observer

/** The frame categories' refresh state: any change ends the editor's loading. */
class ListingStateObserver(private val viewModel: WorkViewModel) : Observer<RequestState.Value> {
    override fun onChanged(value: RequestState.Value) {
        viewModel.isLoading = false
    }
}
