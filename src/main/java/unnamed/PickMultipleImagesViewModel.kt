/*
 * Holds the state of a multi-image picker: device images grouped by album, the album in view, and
 * the set of picked images. Results from imageSource reach this model only after loadAllCategories
 * subscribes the observer, which fills each album's contents and publishes the album list.
 * categoryLive then follows whichever album id selectedCategoryId holds. The selection is kept as
 * a set and exposed through a distinct-until-changed view. onCleared detaches the forever observer
 * and stops the source.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PickMultipleImagesViewModel(val imageSource: ResultSource) : com.imendon.tools.BaseViewModel() {

    val categoryState = MutableLiveData<CategoryState>()

    private val images = MutableLiveData<List<DeviceImage>>()

    val categoryTypes = MutableLiveData<List<BucketItem>>()

    val categoryLive: LiveData<List<DeviceImage>>

    /**
     * Starts at -1L (all images). Every value set here is mapped to that album's images by the
     * switchMap in init.
     */
    val selectedCategoryId = MutableLiveData(-1L)

    private val selectedModeList = MutableLiveData<Set<DeviceImage>>(emptySet())

    val selectedLive: LiveData<Set<DeviceImage>> = Transformations.distinctUntilChanged(selectedModeList)

    var imageResult: LiveData<DataResult<Pair<List<DeviceImage>, List<BucketItem>>>>? = null

    /** Each album gets its images (-1: all of them). */
    private val observer: Observer<DataResult<Pair<List<DeviceImage>, List<BucketItem>>>> = Observer { result ->
        if (result is DataResult.Success) {
            // onEach fills each album item's contents in place and publishes the same list. The -1
            // album gets every image, and any other album gets only images with its bucket id.
            categoryTypes.value = result.data.second.onEach { c -> c.contents = result.data.first.filter { c.id == -1L || it.bucketId == c.id } }
        }
    }

    init {
        // When the id changes, the inner source switches to a lookup of the album with that id. An
        // id with no album yields an empty list.
        categoryLive = Transformations.switchMap(selectedCategoryId) { id ->
            categoryTypes.map { list -> list.firstOrNull { it.id == id }?.contents.orEmpty() }.distinctUntilChanged()
        }
        imageSource.setListener(this.viewModelScope)
    }

    override fun onCleared() {
        imageResult?.removeObserver(observer)
        imageSource.stopObserving()
    }

    fun addToSelected(image: DeviceImage) {
        // Adding an image already in the set gives an equal set, so selectedLive does not emit
        // again.
        selectedModeList.value = selectedModeList.value.orEmpty() + image
    }

    fun removeFromSelected(image: DeviceImage) {
        // Removing an image that is not in the set likewise leaves selectedLive silent.
        selectedModeList.value = selectedModeList.value.orEmpty() - image
    }

    /** All images, under the "all images" label; observeForever is not tied to a lifecycle, so onCleared removes it. */
    fun loadAllCategories() {
        categoryState.value = CategoryState.Idle
        imageResult = imageSource.getResults()
        imageResult?.observeForever(observer)
    }

    fun tryReloadAllImages(): Job {
        return viewModelScope.launch {
            categoryState.value = CategoryState.Loading
            // Setting the same list again makes observers run again, so categoryLive recomputes
            // the current album. Its distinctUntilChanged still drops unchanged contents.
            categoryTypes.value = categoryTypes.value
        }
    }


    /**
     * Only Idle and Loading are set here: Idle on load and Loading on reload.
     */
    sealed class CategoryState {
        object Idle : CategoryState()
        object Loading : CategoryState()
        class Categorized(val category: BucketItem) : CategoryState()
    }
}
