package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dornenex.toxx.presentation.BaseViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The edit-category screen's state (the screen calls it CoverStateHolder): the category being edited
 * (or a new one), its name, its cover with the picked image's place, the server's cover categories
 * and sticker categories, the used and the device's stickers, and the save and delete requests.
 */
class EditCategoryViewModel(
    getProState: GetProState,
    private val getCategory: GetCategory,
    private val saveCategory: SaveCategoryUseCase,
    private val deleteCategory: DeleteCategoryUseCase,
    getCategoryCoverCategorySource: LoadRepoItemUseCase,
    getCategoryStickerCategorySource: ParamQueryUseCase,
    internal val getFirstCategoryCover: GetFirstCategoryCover,
    internal val ensureFirstCategoryStickerPage: EnsureFirstCategoryStickerPage,
    getHistoryCategoryStickers: GetHistoryCategoryStickersUseCase,
    private val setHistoryCategoryStickers: SetHistoryCategoryStickersUseCase,
    getDeviceCategoryStickers: GetDeviceCategoryStickersUseCase,
    private val setDeviceCategoryStickers: SetDeviceCategoryStickersUseCase,
) : BaseViewModel2() {

    val proState = getProState.toLiveDataNow(viewModelScope)

    /** The sheet shown: 0 the info sheet, 1 the covers, 2 the stickers. */
    @JvmField
    val pageIndex = MutableLiveData(0)

    private val categoryIdSource = MutableLiveData<Long>()
    val categoryId = categoryIdSource as LiveData<Long>

    /** The category's type, 1 diaries, 2 notes. */
    @JvmField
    var categoryIndex = 0

    /** The id the category is saved under: the edited one's, unset for a new one. */
    @JvmField
    val timestamp = MutableLiveData<Long>()

    /** The category being edited, once loaded (null for a new one). */
    @JvmField
    val category = MutableLiveData<CategoryEntity?>()

    val categoryResult = categoryId.switchMap {
        getCategory.run(it)
    }.map {
        // Only successful loads update the name and the last cover; a null result sets both to
        // null.
        if (it is Outcome.Success) {
            category.value = it.result
            text.value = it.result?.name
            lastCoverState = it.result?.cover?.let { cover -> CurrentCoverState(cover) }
        }
        it
    }

    @JvmField
    var isCoverChanged = false

    @JvmField
    var lastCoverState: CurrentCoverState? = null
    @JvmField
    var isCoverApplied = false
    @JvmField
    var isCoverLoading = false
    @JvmField
    var isNameChanged = false

    /** The name as typed (the loaded one's at first); [coverName] shows it. */
    @JvmField
    val text = MutableLiveData<String>()
    @JvmField
    val coverName = text as LiveData<String>

    @JvmField
    val saveAction = MutableLiveData<SaveCategoryUseCase.Params>()
    val saveState = saveAction.switchMap {
        saveCategory.run(requireNotNull(it))
    }

    /** The id of the category to delete. */
    @JvmField
    val deleteAction = MutableLiveData<Long>()

    val deleteState = deleteAction.switchMap {
        deleteCategory.run(it)
    }

    val coverCategories = getCategoryCoverCategorySource
        .execute(LoadRepoItemUseCase.Params(viewModelScope))
        .also { observeSource(it) }

    @JvmField
    val selectedCover = MutableLiveData<CategoryCover>()

    private val mutableCoverState = MutableLiveData<Event<CurrentCoverState>>()
    @JvmField
    val coverStateLiveData: LiveData<Event<CurrentCoverState>> = mutableCoverState

    /** Loads the category of [id], or for a new category ([id] -1) takes the first server cover. */
    fun loadData(id: Long) {
        if (id == -1L) {
            viewModelScope.launch { EditCategoryWithCategoryId(this@EditCategoryViewModel).invoke(this) }
        } else {
            timestamp.value = id
            categoryIdSource.value = id
        }
    }

    /**
     * Until a cover state is set, this falls back to the cover loaded with the category, or null.
     */
    fun getCurrentCoverState() = mutableCoverState.value?.content ?: lastCoverState

    fun setCoverState(state: CurrentCoverState) {
        // Data-class equality compares the cover and all transform values, so an identical state
        // emits no new event.
        if (coverStateLiveData.value?.content != state) {
            mutableCoverState.value = Event(state)
        }
    }

    fun setCover(cover: CategoryCoverEntity) {
        setCoverState(CurrentCoverState(cover))
    }

    val stickerCategories = getCategoryStickerCategorySource
        .execute(ParamQueryUseCase.Params(viewModelScope))
        .also { observeSource(it) }

    /** Fetches the first page of sticker categories when none is stored. */
    fun loadStickerCategories() {
        viewModelScope.launch { ensureFirstStickerPageCoroutine() }
    }

    /** The sticker category picked; [stickers] lists its stickers. */
    @JvmField
    val selectedCategory = MutableLiveData<RecordDetail>()
    @JvmField
    val stickerSelection = MutableLiveData<Event<RecordEntity>>()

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

    /** The used stickers, the device's, or a server category's, after the picked category. */
    val stickers: LiveData<List<RecordEntity>> = selectedCategory.switchMap {
        when (it.id) {
            Long.MIN_VALUE -> historyStickers
            Long.MIN_VALUE + 1 -> deviceStickers
            else -> MutableLiveData(it.stickers)
        }
    }

    fun addHistorySticker(sticker: RecordEntity) {
        add(mutableHistoryStickers, sticker) { setHistoryCategoryStickers(it) }
    }

    /** A picture of the device put on the cover joins the device's stickers, newest first. */
    fun addRecentSticker(sticker: RecordEntity) {
        add(mutableDeviceStickers, sticker) { setDeviceCategoryStickers(it) }
    }

    private fun add(list: MutableLiveData<List<RecordEntity>>, sticker: RecordEntity, keep: suspend (List<RecordEntity>) -> Unit) {
        val stickers = list.value?.toMutableList() ?: mutableListOf()
        // Keeps the list at most 30 entries by dropping the last one before the new sticker is
        // inserted.
        if (stickers.size == 30) {
            stickers.removeAt(stickers.size - 1)
        }
        // Removing entries with the same image moves a re-added sticker to the front instead of
        // listing it twice.
        stickers.removeAll { it.fullSizeImageUrl == sticker.fullSizeImageUrl }
        stickers.add(0, sticker)
        list.value = stickers
        // Persists the list just set, not a later value.
        list.value?.let { data ->
            // Persisting outlives the view model
            GlobalScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    keep(data)
                }
            }
        }
    }

    data class CurrentCoverState(
        @JvmField val cover: CategoryCoverEntity,
        @JvmField val translationX: Float = 0F,
        @JvmField val translationY: Float = 0F,
        @JvmField val scale: Float = 1F
    )
}
