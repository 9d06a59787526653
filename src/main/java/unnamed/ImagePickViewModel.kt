package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ImagePickViewModel(
    private val deviceImageRepository: DeviceImageRepository
) : ViewModel() {

    private var imageSource: LiveData<DataResult<Pair<List<DeviceImage>, List<ToApp.CategoryListener>>>>? =
        null
    private val selectedEntity = MutableLiveData<DeviceImage>()
    private val categoryEvents = MutableLiveData<CategoryEvent>()
    private val selectedCategories: MutableLiveData<List<DeviceImage>> = MutableLiveData()

    private val categories = MutableLiveData<List<ToApp.CategoryListener>>()
    private val selectedCategoryId = MutableLiveData(-1L)
    /**
     * Recomputed only when selectedCategoryId changes, reading categories as it is at that moment;
     * a category list arriving later does not update images until another selection. The initial
     * -1L gives null unless a category has that id.
     */
    val images = selectedCategoryId.map {
        categories.value?.firstOrNull { category -> category.id == it }?.contents
    }

    private val imagesObserver =
        Observer<DataResult<Pair<List<DeviceImage>, List<ToApp.CategoryListener>>>> { result ->
            when (result) {
                is DataResult.Success -> {
                    // Only the category list of the pair is kept; the image list is ignored.
                    categories.value = result.data.second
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
        // observeForever is not tied to a lifecycle, so onCleared must remove this observer.
        imageSource?.observeForever(imagesObserver)
    }

    fun loadAllCategories() = viewModelScope.launch {
        categoryEvents.value = CategoryEvent.CategoriesLoaded
        // Reassigning the current value re-notifies observers of categories.
        categories.value = categories.value
    }

    fun selectCategory(category: ToApp.CategoryListener) {
        categoryEvents.value = CategoryEvent.OpenCategory(category)
        selectedCategoryId.value = category.id
    }

    override fun onCleared() {
        imageSource?.removeObserver(imagesObserver)
        deviceImageRepository.start()
    }

    sealed class CategoryEvent {
        object LoadCategories : CategoryEvent()

        object CategoriesLoaded : CategoryEvent()

        class OpenCategory(val category: ToApp.CategoryListener) : CategoryEvent()
    }
}
