package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditCategoryViewModel(
    getProState: ReadRepoUseCase,
    private val getCategory: ListCategoryUseCase,
    private val saveCategory: SaveCategoryUseCase,
    private val deleteCategory: DeleteCategoryUseCase,
    getCategoryCoverCategorySource: LoadRepoItemUseCase,
    getCategoryStickerCategorySource: ParamQueryUseCase,
    private val getFirstCategoryCover: StateFlow2,
    private val ensureFirstCategoryStickerPage: EnsureFirstCategoryStickerPage,
    getHistoryCategoryStickers: GetHistoryCategoryStickersUseCase,
    private val setHistoryCategoryStickers: SetHistoryCategoryStickersUseCase,
    getDeviceCategoryStickers: GetDeviceCategoryStickersUseCase,
    private val setDeviceCategoryStickers: SetDeviceCategoryStickersUseCase,
) : BaseViewModel() {

    val proState = getProState.invokeWithUnit()

    private val pageIndex = MutableLiveData(0)

    private val categoryIdSource = MutableLiveData<Long>()
    val categoryId = categoryIdSource as LiveData<Long>

    val categoryResult = categoryId.switchMap {
        getCategory.invoke(it)
    }.map {
        // Only successful loads update the name and the last cover; a null result sets both to
        // null.
        if (it is Outcome.Success) {
            mutableCoverName.value = it.result?.name
            lastCoverState = it.result?.cover?.let { cover -> CurrentCoverState(cover) }
        }
        it
    }

    var initialPage = 1
        private set
    private var isCoverChanged = false

    private var lastCoverState: CurrentCoverState? = null
    var isCoverApplied = false
        private set
    var isCoverLoading = false
        private set

    private val mutableCoverName = MutableLiveData<String>()
    val coverName = mutableCoverName as LiveData<String>

    private val saveRequest = MutableLiveData<SaveCategoryUseCase.SaveParams>()
    val saveResult = saveRequest.switchMap {
        saveCategory.invoke(requireNotNull(it))
    }

    private val refreshTrigger = MutableLiveData<Unit>()

    val refreshResult = refreshTrigger.switchMap {
        // Requires categoryId to be set before the trigger fires, or this throws.
        deleteCategory.invoke(categoryId.value!!)
    }

    val coverCategories = getCategoryCoverCategorySource
        .execute(LoadRepoItemUseCase.Params(viewModelScope))
        .also { track(it) }

    val selectedCoverCategory = MutableLiveData<CategoryCover>()

    private val mutableCoverState = MutableLiveData<Event<CurrentCoverState>>()
    val coverState: LiveData<Event<CurrentCoverState>> = mutableCoverState

    /**
     * Until a cover state is set, this falls back to the cover loaded with the category, or null.
     */
    fun getCurrentCoverState() = mutableCoverState.value?.content ?: lastCoverState

    fun setCoverState(state: CurrentCoverState) {
        // Data-class equality compares the cover and all transform values, so an identical state
        // emits no new event.
        if (coverState.value?.content != state) {
            mutableCoverState.value = Event(state)
        }
    }

    fun setCover(cover: CategoryCoverEntity) {
        setCoverState(CurrentCoverState(cover))
    }

    val stickerCategories = getCategoryStickerCategorySource
        .execute(ParamQueryUseCase.Params(viewModelScope))
        .also { track(it) }

    private val stickerCategoryUpdate = MutableLiveData<RecordDetail>()
    private val stickerSelection = MutableLiveData<Event<RecordEntity>>()

    /**
     * Starts null until loaded; adding a sticker before then starts from an empty list.
     */
    private val mutableHistoryStickers = MutableLiveData<List<RecordEntity>>().apply {
        viewModelScope.launch {
            value = getHistoryCategoryStickers()
        }
    }
    val historyStickers: LiveData<List<RecordEntity>> = mutableHistoryStickers

    private val mutableDeviceStickers = MutableLiveData<List<RecordEntity>>().apply {
        viewModelScope.launch {
            value = getDeviceCategoryStickers()
        }
    }
    val deviceStickers: LiveData<List<RecordEntity>> = mutableDeviceStickers

    fun addHistorySticker(sticker: RecordEntity) {
        val stickers = mutableHistoryStickers.value?.toMutableList() ?: mutableListOf()
        // Keeps the list at most 30 entries by dropping the last one before the new sticker is
        // inserted.
        if (stickers.size == 30) {
            stickers.removeAt(stickers.size - 1)
        }
        // Removing entries with the same key moves a re-added sticker to the front instead of
        // listing it twice.
        stickers.removeAll { it.key == sticker.key }
        stickers.add(0, sticker)
        mutableHistoryStickers.value = stickers
        // Persists the list just set, not a later value.
        mutableHistoryStickers.value?.let { data ->
            // Persisting outlives the view model
            GlobalScope.launch(zm1.a) {
                withContext(setHistoryCategoryStickers.dispatcher) {
                    setHistoryCategoryStickers.setHistoryCategoryStickers(data)
                }
            }
        }
    }

    data class CurrentCoverState(
        val cover: CategoryCoverEntity,
        val translationX: Float = 0F,
        val translationY: Float = 0F,
        val scale: Float = 1F
    )
}
