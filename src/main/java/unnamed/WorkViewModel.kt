package unnamed

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.dornenex.toxx.presentation.BaseViewModel2
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkViewModel(
    getUser: GetUser,
    private val updateProState: UpdateProState,
    getFrameCategorySource: GetFrameCategorySource,
    getFrameSource: ItemQueryUseCase,
    private val getFrameDetail: DownloadStatusUseCase,
    getStickerCategorySource: GetStickerCategorySource,
    private val getStickerCategory: GetStickerCategory,
    val getStickerImageContent: GetStickerImageContent,
    getHistoryStickers: GetHistoryStickers,
    val setHistoryStickers: SetHistoryStickers,
    getFontSource: RepoQueryFunction,
    private val getFontDetail: DownloadQueueUseCase,
    private val suspendGetFontDetail: FontDetailLoader,
    private val goProInvalidateCache: GoProInvalidateCache,
    private val getDiary: GetDiary,
    private val createDiary: CreateDiaryUseCase,
    private val updateDiary: UpdateDiaryUseCase,
    val saveCacheDiary: SaveCacheDiary,
    val getCachedDiaryId: GetCachedDiaryId,
    val hasCacheDiary: HasCacheDiary,
    private val clearCacheDiary: ClearDiaryCacheUseCase,
    val managePromotions: ManagePromotions,
    val tryToPostBonusTask: TryToPostBonusTask
): BaseViewModel2() {

    var saveTask: Job? = null

    private var errorObserver: Observer<Throwable?>? = null

    var currentFrame: FrameDetail? = null

    private var previousFrame: FrameDetail? = null
    private var frameIndex: Int = 0

    private var previousFrameEntity: Frame? = null
    private var selectedFrameEntity: Frame? = null

    var stickerTask: Job? = null

    var isLoading = false

    var lastUpdateTime = 0L

    /** Set once the user edits the page (WorkActivity): exit asks before dropping it. */
    var hasChanges = false

    val user: LiveData<UserProfile> = getUser.toLiveData()

    val categoryIdTrigger = MutableLiveData<Long>()

    var lastCategoryId = -1L

    val frameDetailState: LiveData<Outcome<Long, DiaryBundle?>> = categoryIdTrigger.switchMap {
        getDiary.outcomes(requireNotNull(it))
    }.let { transformLiveData(it) }

    val frameIdTrigger = MutableLiveData<Promotions?>()
    val frameIdState: LiveData<Promotions?> = frameIdTrigger

    val stickerTrigger = MutableLiveData<Event<Unit>>()
    val stickerState: LiveData<Event<Unit>> = stickerTrigger

    init {
        // This is fetched once per view model, and frameIdTrigger stays unset until it completes.
        viewModelScope.launch { frameIdTrigger.value = managePromotions[false] }

        // Emits a tick every 30 seconds, starting after the first delay
        viewModelScope.launch {
            while(true) {
                delay(30000L)
                stickerTrigger.value = Event(Unit)
            }
        }
    }

    val userProTrigger = MutableLiveData<Any>()
    /**
     * The params type picks create or update. Any other value throws.
     */
    val userProState: LiveData<Outcome<*, DiaryBundle?>> = userProTrigger.switchMap {
        requireNotNull(it)
        when(it) {
            is CreateDiaryUseCase.Params -> createDiary.outcomes(it) as LiveData<Outcome<*, DiaryBundle?>>
            is UpdateDiaryUseCase.Params -> updateDiary.outcomes(it) as LiveData<Outcome<*, DiaryBundle?>>
            else -> throw IllegalStateException()
        }
    }.let { transformLiveData(it) }

    /** The editor's edit page (the page as it is saved) stays open while a save runs or has succeeded. */
    val editMode: LiveData<Boolean> = userProState.map { it !is Outcome.Failed }

    val frameCategorySource: PagedEntity<FrameCategoryEntity> = getFrameCategorySource.invoke(viewModelScope).also {
        observeSource(it)
        it.refreshState?.observeForever(ListingStateObserver(this))
    }

    val categoryTrigger = MutableLiveData<FrameCategoryEntity>()
    /** The same category chosen again (the frame panel marks it, which chooses it once more) changes nothing. */
    val selectedCategory: LiveData<FrameCategoryEntity> = categoryTrigger.distinctUntilChanged()
    val categorySelection: LiveData<PagedEntity<Frame>> = selectedCategory.map {
        getFrameSource.invoke(ItemQueryUseCase.Params(viewModelScope, it.id))
    }

    // Forwards load errors of the current frame listing until another category is selected
    val frameSourceState: LiveData<PagedList<Frame>> = categorySelection.switchMap {
        // observeForever is not tied to a lifecycle, so each listing gets its own observer, which
        // selectCategory removes.
        errorObserver = ErrorObserver(this)
        it.networkErrors.observeForever(errorObserver!!)
        it.pagedList
    }

    val frameTrigger = MutableLiveData<FrameItem>()
    val frameDetailResult: LiveData<Outcome<FrameItem, FrameDetail>> = frameTrigger.switchMap {
        getFrameDetail.outcomes(requireNotNull(it))
    }.let { transformLiveData(it) }.map {
        if (it is Outcome.Success) {
            previousFrame = currentFrame
            currentFrame = it.result
        }
        it
    }

    val frameEvents = SingleEvent<Frame?>()

    /** The opened diary is gone (asked for by its id, none found): the editor closes (WorkObserver kind 2). */
    val deleted: LiveData<Boolean> = frameDetailState.map { it is Outcome.Success && it.result == null && it.params != 0L }

    /** The text toolbar's alignment for the focused text area, as a gravity (AlignmentUtils, TextAlignObserver). */
    val textAlignEvent = SingleEvent<Int>()

    /** What runs once the pro screen (301) or sign-in (303) has unlocked the item the user asked for. */
    val firstUnlockRequest = UnlockRequest()
    val secondUnlockRequest = UnlockRequest()
    val thirdUnlockRequest = UnlockRequest()

    class UnlockRequest {
        var onUnlocked: (() -> Unit)? = null
    }

    val stickerCategorySource: PagedEntity<StickerCategory> = getStickerCategorySource.invoke(viewModelScope).also {
        observeSource(it)
    }

    val stickerCategoryTrigger = MutableLiveData<Long>()
    /**
     * Setting the same id again does not reload the category.
     */
    val stickerCategory: LiveData<DataResult<StickerCategory?>> = stickerCategoryTrigger.distinctUntilChanged().switchMap {
        liveData {
            emit(getStickerCategory.invoke(it))
        }
    }

    val historyTrigger = MutableLiveData<Event<DataResult<Pair<StickerEntity, ImageSource>>>>()
    val historyState: LiveData<Event<DataResult<Pair<StickerEntity, ImageSource>>>> = historyTrigger

    val isBusyTrigger = MutableLiveData<Boolean>(false)

    val toastEvents = SingleEvent<Unit>()
    val navigationEvents = SingleEvent<Unit>()

    /** The sticker panel's layer buttons: up (primary) and down (secondary), for the selected sticker. */
    val primaryClickEvent = MutableLiveData<Event<Unit>>()
    val secondaryClickEvent = MutableLiveData<Event<Unit>>()

    /** Set when the frame panel's own tap picked the frame (not a restored one). */
    @JvmField var frameSelectedByUser = false

    /**
     * This is filled asynchronously, so it can still be empty right after construction.
     */
    val historyStickers: List<StickerEntity> = mutableListOf<StickerEntity>().apply {
        viewModelScope.launch { addAll(getHistoryStickers()) }
    }

    val fontTrigger = MutableLiveData<Event<Long>>()
    @JvmField val fontSource: PagedEntity<FontInfo> = getFontSource.invoke(viewModelScope).also {
        observeSource(it)
    }

    @JvmField val fontDetailTrigger = MutableLiveData<FontInfo>()
    val fontDetailState: LiveData<Outcome<FontInfo, File>> = fontDetailTrigger.switchMap {
        // Each outcome is re-tagged with the requested FontInfo so observers know which font it
        // belongs to.
        getFontDetail.outcomes(it.fontUrl.orEmpty()).map(ImageResultMapper(it))
    }.let { transformLiveData(it) }

    @JvmField val fontUrl = MutableLiveData<String>()
    @JvmField val textColor = MutableLiveData<Int>()

    val errorEvents = SingleEvent<Throwable>()

    /**
     * The observer must be detached before the trigger changes. After that,
     * categorySelection.value points to the new listing and the old observer could no longer be
     * removed.
     */
    fun selectCategory(categoryEntity: FrameCategoryEntity) {
        if (categoryEntity != selectedCategory.value) errorObserver?.let {
            categorySelection.value?.networkErrors?.removeObserver(it)
            errorObserver = null
        }

        categoryTrigger.value = categoryEntity
    }

    /**
     * Selecting a different frame starts from its first item. Reselecting a Single-mode frame does
     * nothing, and any other reselection advances to the next item.
     */
    fun selectFrame(frameEntity: Frame) {
        if(selectedFrameEntity != frameEntity) {
            frameIndex = 0
        } else if(frameEntity.displayMode == DisplayMode.Single) {
            return
        }

        // On a reselection this makes the previous entity equal to the current one.
        previousFrameEntity = selectedFrameEntity
        selectedFrameEntity = frameEntity

        // Reselecting the same frame cycles through its items
        with(frameEntity.items) {
            // An empty item list emits nothing, but the selection above is still recorded.
            if(size > 0) {
                // The modulo wraps the index. With three items, repeated selections emit items 0,
                // 1, 2, 0 and so on.
                frameTrigger.value = get(frameIndex % size)
                frameIndex++
            }
        }
    }

    /**
     * The fetch runs on the loader's own dispatcher.
     */
    suspend fun loadFontFile(name: String): File? = withContext(suspendGetFontDetail.dispatcher) {
        suspendGetFontDetail.create(name)
    }

    // True only when the pro state was refreshed; I/O failures are not reported as errors
    suspend fun getNewestUserProState(): Boolean {
        // Only non-I/O failures reach errorEvents. I/O failures and any other result return false
        // silently.
        val result = updateProState()
        return when {
            result is UseCaseResult.Failure && result.error !is IOException -> {
                errorEvents.value = SingleEvent.Content(result.error)
                false
            }
            result is UseCaseResult.Success -> true
            else -> false
        }
    }

    fun clearCache() {
        // This is fire-and-forget and is cancelled with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            clearCacheDiary()
        }
    }

    /**
     * Saves the page: the diary opened for editing (lastUpdateTime) is updated, else a diary is created in the
     * chosen category; userProState follows the save.
     */
    fun saveFrameDetail(article: Article, preview: Bitmap, charCount: Long) {
        userProTrigger.value = if (lastUpdateTime != 0L) {
            UpdateDiaryUseCase.Params(lastUpdateTime, article, preview, charCount)
        } else {
            CreateDiaryUseCase.Params(article, preview, lastCategoryId, charCount)
        }
    }

    /** Keeps the page as the draft (the diary opened, or 0 for a new one), then runs [afterSave]. */
    fun cacheDiary(article: Article, afterSave: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            saveCacheDiary(SaveCacheDiary.Params(lastUpdateTime, article))
            afterSave()
        }
    }

    suspend fun invalidateGoProCache() {
        goProInvalidateCache()
    }

    // Restores the previously selected frame and its detail
    fun commitFrame() {
        frameEvents.setEvent(previousFrameEntity)
        selectedFrameEntity = previousFrameEntity

        // The restored frame starts again from its first item on the next selection.
        frameIndex = 0

        currentFrame = previousFrame

        previousFrame = null
    }

    /**
     * Any Outcome subtype other than Processing, Success or Failure throws.
     */
    class ImageResultMapper(private val fontInfo: FontInfo): (Outcome<*, File>) -> Outcome<FontInfo, File> {
        override fun invoke(value: Outcome<*, File>): Outcome<FontInfo, File> = when(value) {
            is Outcome.Processing -> Outcome.Processing(fontInfo)
            is Outcome.Success -> Outcome.Success(fontInfo, value.result)
            is Outcome.Failed -> Outcome.Failed(fontInfo, value.exception)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    class ErrorObserver(private val target: WorkViewModel): Observer<Throwable?> {
        override fun onChanged(t: Throwable?) {
            t?.let { target.events.postEvent(it) }
        }
    }
}
