/*
 * Holds editor state for frames, frame and sticker categories, fonts, history stickers, diary
 * loading and pro or bonus status. Private MutableLiveData triggers flow through switchMap into
 * use-case LiveData, so each new id replaces the previous query. selectFrame updates currentFrame,
 * previousFrame and frameIndex together, and frameStickers reads currentFrame when content
 * arrives.
 */
package com.dornenex.toxx.presentation.work

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dornenex.toxx.presentation.BaseViewModel2
import kotlinx.coroutines.launch
import java.io.IOException
import sdks.tools.arch.EventLiveData
import kotlinx.coroutines.Dispatchers
import unnamed.CategoryEntity
import unnamed.ClearCacheDiary
import unnamed.CreateDiary
import unnamed.DiaryCache
import unnamed.FrameCache
import unnamed.FrameEntity
import unnamed.FrameJob
import unnamed.GetCachedDiaryId
import unnamed.GetDiary
import unnamed.GetFontDetail
import unnamed.GetFontSource
import unnamed.GetFrameCategorySource
import unnamed.GetFrameDetail
import unnamed.GetFrameSource
import unnamed.GetHistoryStickers
import unnamed.GetStickerCategory
import unnamed.GetStickerCategorySource
import unnamed.GetStickerImageContent
import unnamed.GetUser
import unnamed.GoProInvalidateCache
import unnamed.HasCacheDiary
import unnamed.ManagePromotions
import unnamed.SaveCacheDiary
import unnamed.SetHistoryStickers
import unnamed.SuspendGetFontDetail
import unnamed.TryToPostBonusTask
import unnamed.UpdateDiary
import unnamed.UpdateFailure
import unnamed.UpdateProState
import unnamed.UpdateSuccess
import unnamed.call
import unnamed.toLiveData

class WorkViewModel(
    getUser: GetUser,
    private val updateProState: UpdateProState,
    getFrameCategorySource: GetFrameCategorySource,
    getFrameSource: GetFrameSource,
    private val getFrameDetail: GetFrameDetail,
    getStickerCategorySource: GetStickerCategorySource,
    private val getStickerCategory: GetStickerCategory,
    private val getStickerImageContent: GetStickerImageContent,
    getHistoryStickers: GetHistoryStickers,
    private val setHistoryStickers: SetHistoryStickers,
    getFontSource: GetFontSource,
    private val getFontDetail: GetFontDetail,
    private val suspendGetFontDetail: SuspendGetFontDetail,
    private val goProInvalidateCache: GoProInvalidateCache,
    private val getDiary: GetDiary,
    private val createDiary: CreateDiary,
    private val updateDiary: UpdateDiary,
    private val saveCacheDiary: SaveCacheDiary,
    private val getCachedDiaryId: GetCachedDiaryId,
    private val hasCacheDiary: HasCacheDiary,
    private val clearCacheDiary: ClearCacheDiary,
    private val managePromotions: ManagePromotions,
    private val tryToPostBonusTask: TryToPostBonusTask,
) : BaseViewModel2() {

    private var frameJob: FrameJob? = null
    private var categoryObserver: Observer<Any?>? = null
    private var frameCache: FrameCache? = null
    private var frameCacheBackup: FrameCache? = null
    /**
     * Position in the current frame's stickerIds; it is reset to 0 when a different frame is
     * selected and advanced on each selection.
     */
    private var frameIndex = 0
    private var previousFrame: FrameEntity? = null
    private var currentFrame: FrameEntity? = null
    private var diaryCache: DiaryCache? = null
    private var framesLoading = false
    private var frameSyncTime = 0L

    private val user = getUser.toLiveData()

    private val diaryIdTrigger = MutableLiveData<Long>()
    private var diaryId = -1L
    private val diary = currentScope(diaryIdTrigger.switchMap { id -> getDiary(id) })

    private val frameTrigger = MutableLiveData<Boolean?>()
    private val frameOutput = frameTrigger

    private val diaryInfoSource = MutableLiveData<Pair<FrameEntity?, CategoryEntity?>>()
    private val diaryInfo = diaryInfoSource

    /**
     * Initializers and this block run in declaration order, so it runs after the properties above
     * and before those below. The two separate launches keep a suspension in managePromotions from
     * delaying tryToPostBonusTask.
     */
    init {
        viewModelScope.launch {
            managePromotions()
        }
        viewModelScope.launch {
            tryToPostBonusTask()
        }
    }

    private val frameIdTrigger = MutableLiveData<Long>()
    private val frameDetail = currentScope(frameIdTrigger.switchMap { id -> getFrameDetail(id) })

    private val frameCategorySource = getFrameCategorySource(viewModelScope).also { source ->
        bindPaging(source)
        // Every load-state emission, of any kind, clears framesLoading.
        source.loadState?.observeForever { framesLoading = false }
    }

    private val categoryTrigger = MutableLiveData<CategoryEntity>()
    private val categoryOutput = categoryTrigger
    /**
     * Each category value builds a new getFrameSource paging object, even when the same category
     * repeats; a null value yields null.
     */
    private val categoryPaging = categoryOutput.map {
        category -> category?.let { getFrameSource(it) }
    }
    /**
     * A null paging leaves categoryFrames without a source; otherwise categoryFrames follows the
     * current paging's pages.
     */
    private val categoryFrames = categoryPaging.switchMap {
        paging -> paging?.pages
    }

    private val frameStickerTrigger = MutableLiveData<Long>()
    /**
     * currentFrame is read when the content arrives, not when the id was set, so a frame chosen in
     * between is the one paired with it.
     */
    private val frameStickers = currentScope(
        frameStickerTrigger.switchMap { id -> getStickerImageContent(id) },
    ).map { content ->
        content to currentFrame
    }

    private val categoryEvent = EventLiveData<Long>()
    private val stickerCategorySource = getStickerCategorySource(viewModelScope).also { bindPaging(it) }
    private val stickerSelection = MutableLiveData<Long>()
    /**
     * Selecting the same sticker category id twice in a row does not re-query getStickerCategory.
     */
    private val stickerSelectionResult = stickerSelection.distinctUntilChanged().switchMap { id ->
        getStickerCategory(id)
    }

    private val proUpdateTrigger = MutableLiveData<Boolean?>()
    private val proUpdateOutput = proUpdateTrigger
    private val loadingState = MutableLiveData(false)
    private val proEvent = EventLiveData<Throwable>()
    private val purchaseEvent = EventLiveData<Unit>()

    /**
     * Starts empty and receives the getHistoryStickers results when that coroutine finishes, so
     * readers before then see no history.
     */
    private val historyList: MutableList<Sticker> = ArrayList<Sticker>().also { list ->
        viewModelScope.launch {
            list.addAll(getHistoryStickers())
        }
    }

    private val fontSourceTrigger = MutableLiveData<Int?>()
    private val fontSource = getFontSource(viewModelScope).also { bindPaging(it) }
    private val fontTrigger = MutableLiveData<Long>()
    private val fontDetails = currentScope(fontTrigger.switchMap { id -> getFontDetail(id) })

    private val bonusTrigger = MutableLiveData<Unit?>()
    private val bonusResult = MutableLiveData<Boolean>()
    private val bonusError = EventLiveData<Throwable>()

    /**
     * An IOException failure returns false silently; any other failure is posted to bonusError and
     * returns false, and only UpdateSuccess returns true.
     */
    suspend fun updateProStateAndNotify(): Boolean {
        val result = updateProState.call()
        if (result is UpdateFailure && result.error !is IOException) {
            bonusError.postEvent(result.error)
            return false
        }
        return result is UpdateSuccess
    }

    /**
     * The old observer must be removed before categoryTrigger changes, because
     * categoryPaging.value holds the previous category's paging only until then, while
     * categoryPaging is observed.
     */
    fun selectCategory(categoryEntity: CategoryEntity) {
        categoryObserver?.let { observer ->
            categoryPaging.value?.pages?.removeObserver(observer)
            categoryObserver = null
        }
        categoryTrigger.value = categoryEntity
    }

    /**
     * Re-posts the current category from an IO thread, which needs postValue. MutableLiveData does
     * not skip equal values, so categoryPaging builds a fresh frame source for the same category.
     */
    fun reloadCategories() {
        viewModelScope.launch(Dispatchers.IO) {
            categoryTrigger.postValue(categoryTrigger.value)
        }
    }

    /**
     * With stickerIds [10, 20, 30], selecting a new frame resets the index and triggers 10.
     * Selecting that frame again triggers 20, then 30, then 10 again, because 3 % 3 is 0.
     * Reselecting the same frame of type 2 changes nothing. Any other reselect sets previousFrame
     * equal to currentFrame, and an empty stickerIds list only updates the two frame fields.
     */
    fun selectFrame(frameEntity: FrameEntity) {
        if (currentFrame != frameEntity) {
            frameIndex = 0
        } else if (frameEntity.type == 2) {
            return
        }
        previousFrame = currentFrame
        currentFrame = frameEntity
        val stickerIds = frameEntity.stickerIds
        val stickerIdsSize = stickerIds.size
        if (stickerIdsSize > 0) {
            // Cycles through the frame's stickers on repeated selection
            frameStickerTrigger.value = stickerIds[frameIndex % stickerIdsSize]
            frameIndex++
        }
    }
}
