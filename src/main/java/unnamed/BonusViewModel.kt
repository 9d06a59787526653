package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import javax.inject.Provider

class BonusViewModel constructor(
    getProState: GetProState,
    getUserProperty: LoadStatusUseCase,
    val repo: BonusRepository,
    getBonusScreen: GetBonusScreen,
    private val frameRepo: Provider<FrameRepository>,
    val noteResourcesRepo: Provider<NoteRepository>,
    val tryToRefreshUserProperty: TryToRefreshUserProperty,
) : BaseViewModel() {

    private val bonusScreenUseCase = getBonusScreen

    /**
     * Set only by completeTask; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedTask: BonusTask
    val proState = getProState.invoke()
    val userPropertyState = getUserProperty.invoke().asLiveData()

    val selectedIndex = MutableLiveData(0)
    /**
     * Repeats of the current index are dropped, so observers fire only on an actual change.
     */
    val distinctSelectedIndex: LiveData<Int> = selectedIndex.distinctUntilChanged()

    val claimResultData = MutableLiveData<DataResult<BonusScreen>>()
    @JvmField
    val claimResult: LiveData<DataResult<BonusScreen>> = claimResultData

    /** The task tab's list: the screen's tasks (ItemBinder, DispatchConsumer's task case). */
    @JvmField
    val taskState: LiveData<DataResult<BonusScreen>> = claimResultData

    val claimDailyBonusResultData = MutableLiveData<Event<DataResult<Pair<BonusDailyStateEntity, Int>>>>()
    val claimDailyBonusResult: LiveData<Event<DataResult<Pair<BonusDailyStateEntity, Int>>>> = claimDailyBonusResultData

    val completeTaskResultData = MutableLiveData<Event<DataResult<Unit>>>()
    val completeTaskResult: LiveData<Event<DataResult<Unit>>> = completeTaskResultData

    val pointsResultData = MutableLiveData<Event<DataResult<Int>>>()
    val pointsResult: LiveData<Event<DataResult<Int>>> = pointsResultData

    val currentTabData = MutableLiveData(0)
    @JvmField
    val currentTab: LiveData<Int> = currentTabData.distinctUntilChanged()

    fun claimDailyBonus(entity: BonusDailyStateEntity) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repo.claimDailyBonus(entity) }
            // Pair the claimed entity with the amount returned on success
            claimDailyBonusResultData.value = Event(
                when (result) {
                    is DataResult.Success -> DataResult.Success(entity to result.data)
                    is DataResult.Failure -> result
                }
            )
            // On failure nothing is refreshed. On success the use case is refreshed before
            // refreshBonusScreen invokes it again and posts the result to claimResult.
            if (result is DataResult.Success) {
                tryToRefreshUserProperty()
                bonusScreenUseCase.refresh()
                refreshBonusScreen()
            }
        }
    }

    /**
     * The gold shop's three paged lists (note backgrounds, diary frames, wallpapers). Built on
     * first access and then reused, so every getBonusItems call returns the same LiveData, tied
     * to viewModelScope.
     */
    private val bonusItemsSource by lazy {
        repo.getShopNoteBackgroundPagedEntity(viewModelScope).pagedList
    }
    private val taskItemsSource by lazy {
        repo.getShopDiaryFramePagedEntity(viewModelScope).pagedList
    }
    private val rewardItemsSource by lazy {
        repo.getShopWallpaperPagedEntity(viewModelScope).pagedList
    }

    fun completeTask(entity: BonusTask) {
        // Stored before the request, so it holds this task even when completion fails.
        selectedTask = entity
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repo.completeTask(entity) }

            completeTaskResultData.value = (Event(result))
            if (result is DataResult.Success) {
                bonusScreenUseCase.refresh()
                refreshBonusScreen()
            }
        }
    }

    /** The task tab (0) or the shop tab (1), as the screen's two buttons pick them. */
    fun loadTasks() {
        selectedIndex.value = 0
    }

    fun loadRecommendedItems() {
        selectedIndex.value = 1
    }

    fun getBonusItems(): LiveData<PagedList<BonusItem>> {
        return bonusItemsSource
    }

    fun getTaskItems(): LiveData<PagedList<BonusShopDiaryFrameEntity>> {
        return taskItemsSource
    }

    fun getRewardItems(): LiveData<PagedList<BonusShopWallpaperEntity>> {
        return rewardItemsSource
    }

    /** The shop tabs' lists as the shop view's tab observer reads them: 0 diary frames, 1 note backgrounds, 2 wallpapers. */
    fun firstTabItems() = getTaskItems()

    fun secondTabItems() = getBonusItems()

    fun thirdTabItems() = getRewardItems()

    /**
     * Sets claimResult on the main thread; the job is cancelled with viewModelScope when the
     * ViewModel is cleared.
     */
    fun refreshBonusScreen() {
        viewModelScope.launch {
            claimResultData.value = bonusScreenUseCase()
        }
    }

    val refreshResultData = MutableLiveData<Event<DataResult<Unit>>>()
    val refreshResult: LiveData<Event<DataResult<Unit>>> = this.refreshResultData

    val fileResultData = MutableLiveData<Event<DataResult<File>>>()
    val fileResult: LiveData<Event<DataResult<File>>> = this.fileResultData

    /** A completed task's gold (the task tab's receive): the amount to pointsResult, then the gold and the screen again. */
    fun claimTaskBonus(task: BonusTask) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repo.claimTaskBonus(task) }
            pointsResultData.value = Event(result)
            if (result is DataResult.Success) {
                tryToRefreshUserProperty()
                bonusScreenUseCase.refresh()
                refreshBonusScreen()
            }
        }
    }

    /** The shop's redeems (after the screen's confirmation): the result to refreshResult, the gold again on success. */
    fun redeemDiaryFrame(frame: BonusShopDiaryFrameEntity) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repo.redeemDiaryFrame(frame) }
            refreshResultData.value = Event(result)
            if (result is DataResult.Success) {
                tryToRefreshUserProperty()
            }
        }
    }

    fun redeemNoteBackground(noteBackground: BonusItem) {
        viewModelScope.launch { RedeemNoteBackground(this@BonusViewModel, noteBackground)() }
    }

    fun redeemWallpaper(wallpaper: BonusShopWallpaperEntity) {
        viewModelScope.launch { RedeemWallpaperTask(this@BonusViewModel, wallpaper).redeemWallpaper() }
    }

    /** A redeemed wallpaper's file (fileResult; the screen copies it into the gallery). */
    fun downloadWallpaper(wallpaper: BonusShopWallpaperEntity) {
        viewModelScope.launch { DownloadWallpaperContinuation(this@BonusViewModel, wallpaper)() }
    }
}
