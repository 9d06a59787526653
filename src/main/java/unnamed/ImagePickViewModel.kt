/*
 * Loads device images and their buckets from a repository, splits the images among the buckets,
 * and exposes the images of the selected bucket. Categories fill only after loadImages starts
 * observing the repository's results. On success, its observer assigns each bucket its images.
 * images switches on the selected bucket id and emits again only when the resulting list differs.
 * onCleared removes the observer and stops the repository.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ImagePickViewModel(
    val deviceImageRepository: DeviceImageRepository
) : com.imendon.tools.BaseViewModel() {

    private var imageSource: LiveData<DataResult<Pair<List<DeviceImage>, List<BucketItem>>>>? =
        null
    val selectedEntity = MutableLiveData<DeviceImage>()
    val categoryEvents = MutableLiveData<CategoryEvent>()
    private val selectedCategories: MutableLiveData<List<DeviceImage>> = MutableLiveData()

    val categories = MutableLiveData<List<BucketItem>>()
    private val selectedCategoryId = MutableLiveData(-1L)
    /** The images of the selected category (-1L: all images), again when a new category list changes them. */
    val images = selectedCategoryId.switchMap {
        categories.map { list -> list.firstOrNull { category -> category.id == it }?.contents.orEmpty() }.distinctUntilChanged()
    }

    private val imagesObserver =
        Observer<DataResult<Pair<List<DeviceImage>, List<BucketItem>>>> { result ->
            when (result) {
                is DataResult.Success -> {
                    // Bucket id -1L gets every image, and other buckets get the images whose
                    // bucketId matches. For example, images in buckets 3, 3 and 5 give bucket 3
                    // two images.
                    categories.value = result.data.second.onEach { c -> c.contents = result.data.first.filter { c.id == -1L || it.bucketId == c.id } }
                }

                is DataResult.Failure -> {
                    // no-op
                }
            }
        }

    init {
        deviceImageRepository.setListener(viewModelScope)
    }

    fun loadImages() {
        categoryEvents.value = CategoryEvent.LoadCategories
        imageSource = deviceImageRepository.getResults()
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        imageSource?.observeForever(imagesObserver)
    }

    fun loadAllCategories() = viewModelScope.launch {
        categoryEvents.value = CategoryEvent.CategoriesLoaded
        // Setting the same value notifies categories observers again, while images still drops
        // unchanged lists through distinctUntilChanged.
        categories.value = categories.value
    }

    fun selectCategory(category: BucketItem) {
        categoryEvents.value = CategoryEvent.OpenCategory(category)
        // images switches to the matching bucket's contents. An id not found in categories gives
        // an empty list.
        selectedCategoryId.value = category.id
    }

    override fun onCleared() {
        imageSource?.removeObserver(imagesObserver)
        deviceImageRepository.stopObserving()
    }

    sealed class CategoryEvent {
        object LoadCategories : CategoryEvent()

        object CategoriesLoaded : CategoryEvent()

        class OpenCategory(val category: BucketItem) : CategoryEvent()
    }
}
