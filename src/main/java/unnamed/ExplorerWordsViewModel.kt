/*
 * ViewModel that exposes explorer word data as LiveData for the UI. everyday and categories each
 * run their loader once when first observed and emit DataResult.Success or DataResult.Error. words
 * swaps to a new paged Listing from the repository each time a distinct ExplorerWordsInput
 * arrives. wordsState maps each Listing to its paged state and moves a single forever observer
 * onto that Listing's error stream, which feeds the errors events. That observer is removed when
 * the Listing changes and in onCleared.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList

class ExplorerWordsViewModel(
    private val getExplorerEveryday: GetExplorerEverydayUseCase,
    private val getExplorerWordsCategories: RepositoryAction,
    private val getExplorerWordsSource: RepositoryHolder,
    private val submitExplorerContent: SubmitExplorerContentUseCase,
) : BaseViewModel() {

    val everyday =
        liveData {
            // A thrown exception is caught and emitted as DataResult.Error, so observers always
            // get a value instead of a crash.
            try {
                emit(DataResult.Success(getExplorerEveryday()))
            } catch (e: Exception) {
                emit(DataResult.Error(e))
            }
        }

    /**
     * Uses the same Success or Error wrapping as everyday, for the category list.
     */
    val categories =
        liveData {
            try {
                emit(DataResult.Success(getExplorerWordsCategories()))
            } catch (e: Exception) {
                emit(DataResult.Error(e))
            }
        }

    private val everydayInput: MutableLiveData<CategoryState> = MutableLiveData()
    val everydayLive: LiveData<CategoryState> = everydayInput.distinctUntilChanged()

    private val dataInput: MutableLiveData<ExplorerWordsInput> = MutableLiveData()

    private val errorInput: MutableLiveData<Event<Throwable>> = MutableLiveData()
    val errors: LiveData<Event<Throwable>> = errorInput

    val words: LiveData<Listing<ExplorerWordsStringEntity>> =
        dataInput.distinctUntilChanged().switchMap {
            getExplorerWordsSource.repo.getWords(viewModelScope, it.id)
        }

    val wordsState: LiveData<PagedList<ExplorerWordsStringEntity>> = words
        .map {
            // The observer is detached from the previous Listing's errors first; otherwise that
            // Listing would keep pushing into errorInput.
            errorObserver?.let { obs -> errorSource?.removeObserver(obs) }
            errorSource = it.errors
            // observeForever is needed because there is no lifecycle owner here. This runs only
            // while wordsState is observed, since map pulls from words only then.
            ErrorObserver(this).also { errorObserver = it }.also { obs -> it.errors.observeForever(obs) }
            it.state
        }

    private val submitInput = MutableLiveData<Event<DataResult<Unit>>>()
    val submitState: LiveData<Event<DataResult<Unit>>> = submitInput

    private var errorObserver: Observer<Throwable>? = null

    private var errorSource: LiveData<*>? = null

    override fun onCleared() {
        // The last forever observer would otherwise outlive the ViewModel while still holding a
        // reference to it.
        errorObserver?.let { obs -> errorSource?.removeObserver(obs) }
        super.onCleared()
    }

    private class ErrorObserver(
        private val viewModel: ExplorerWordsViewModel,
    ) : Observer<Throwable> {

        override fun onChanged(value: Throwable) {
            // Each error is wrapped in a new Event before it is posted to errors.
            viewModel.errorInput.value = Event(value)
        }

    }


}
