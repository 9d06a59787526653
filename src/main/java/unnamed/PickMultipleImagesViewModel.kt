package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PickMultipleImagesViewModel(private val deviceImageRepository: ResultSource) : ViewModel() {

    private val stateSavedState = MutableLiveData<CategoryState>()

    private val images = MutableLiveData<List<DeviceImage>>()

    private val categorySortOrderSavedState = MutableLiveData<List<ImageCategory>>()

    private val categoryIndexLive: LiveData<List<DeviceImage>>

    /**
     * Starts at -1L. Every value set here is mapped through CategoryImagesFunction by the
     * switchMap in init.
     */
    private val categoryMode = MutableLiveData(-1L)

    private val selectedModeList = MutableLiveData<Set<DeviceImage>>(emptySet())

    /**
     * Observers are not notified again when an equal set is posted.
     */
    private val selectMode: LiveData<Set<DeviceImage>> = Transformations.distinctUntilChanged(selectedModeList)

    var imageResult: LiveData<DataResult<Pair<List<DeviceImage>, List<ImageCategory>>>>? = null



    private val observer: Observer<DataResult<Pair<List<DeviceImage>, List<ImageCategory>>>> = ImagesResultObserver(this)

    init {
        categoryIndexLive = Transformations.switchMap(categoryMode, CategoryImagesFunction(this))
        deviceImageRepository.setListener(this.viewModelScope)
    }

    override fun onCleared() {
        // imageResult may never have been set. In that case there is no observer to detach.
        imageResult?.removeObserver(observer)
        deviceImageRepository.start()
    }


    fun loadAllCategories(): Job {
        return viewModelScope.launch {
            stateSavedState.value = CategoryState.Loading
            // Setting the current value again re-notifies observers, even though the sort order
            // has not changed.
            categorySortOrderSavedState.value = categorySortOrderSavedState.value
        }
    }


    sealed class CategoryState {
        object Idle : CategoryState()
        object Loading : CategoryState()
        class Categorized(val category: ImageCategory) : CategoryState()
    }
}
