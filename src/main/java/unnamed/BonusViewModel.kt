package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import javax.inject.Provider

class BonusViewModel constructor(
    getProState: ReadRepoUseCase,
    getUserProperty: LoadStatusUseCase,
    private val repo: BonusRepository,
    getBonusScreen: BonusScreenUseCase,
    private val frameRepo: Provider<FrameRepository>,
    private val noteResourcesRepo: Provider<NoteRepository>,
    private val tryToRefreshUserProperty: TryToRefreshUserProperty,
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

    val claimResultData = MutableLiveData<Outcome<BacklightCard>>()
    val claimResult: LiveData<Outcome<BacklightCard>> = claimResultData

    val claimDailyBonusResultData = MutableLiveData<Event<Outcome<Pair<BonusDailyStateEntity, Int>>>>()
    val claimDailyBonusResult: LiveData<Event<Outcome<Pair<BonusDailyStateEntity, Int>>>> = claimDailyBonusResultData

    val completeTaskResultData = MutableLiveData<Event<Outcome<Unit>>>()
    val completeTaskResult: LiveData<Event<Outcome<Unit>>> = completeTaskResultData

    val pointsResultData = MutableLiveData<Event<Outcome<Int>>>()
    val pointsResult: LiveData<Event<Outcome<Int>>> = pointsResultData

    val currentTabData = MutableLiveData(0)
    val currentTab: LiveData<Int> = currentTabData.distinctUntilChanged()

    fun claimDailyBonus(entity: BonusDailyStateEntity) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repo.claimDailyBonus(entity) }
            // Pair the claimed entity with the amount returned on success
            claimDailyBonusResultData.value = Event(
                when (result) {
                    is Outcome.Success -> Outcome.Success(entity to result.value)
                    is Outcome.Failure -> result
                }
            )
            // On failure nothing is refreshed. On success the use case is refreshed before
            // refreshBonusScreen invokes it again and posts the result to claimResult.
            if (result is Outcome.Success) {
                tryToRefreshUserProperty()
                bonusScreenUseCase.refresh()
                refreshBonusScreen()
            }
        }
    }

    /**
     * Built on first access and then reused, so every getBonusItems call returns the same
     * LiveData, tied to viewModelScope.
     */
    private val bonusItemsSource by lazy {
        repo.getBonusItemsSource(viewModelScope).source
    }
    private val taskItemsSource by lazy {
        repo.getTaskItemsSource(viewModelScope).source
    }
    private val rewardItemsSource by lazy {
        repo.getRewardItemsSource(viewModelScope).source
    }

    fun completeTask(entity: BonusTask) {
        // Stored before the request, so it holds this task even when completion fails.
        selectedTask = entity
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repo.completeTask(entity) }

            completeTaskResultData.value = (Event(result))
            if (result is Outcome.Success) {
                bonusScreenUseCase.refresh()
                refreshBonusScreen()
            }
        }
    }

    fun getBonusItems(): LiveData<Resource<BonusItem>> {
        return bonusItemsSource
    }

    fun getTaskItems(): LiveData<Resource<TaskItem>> {
        return taskItemsSource
    }

    fun getRewardItems(): LiveData<Resource<RewardItem>> {
        return rewardItemsSource
    }

    /**
     * Sets claimResult on the main thread; the job is cancelled with viewModelScope when the
     * ViewModel is cleared.
     */
    fun refreshBonusScreen() {
        viewModelScope.launch {
            claimResultData.value = bonusScreenUseCase()
        }
    }

    private val refreshResultData = MutableLiveData<Event<Outcome<Unit>>>()
    val refreshResult: LiveData<Event<Outcome<Unit>>> = this.refreshResultData

    private val fileResultData = MutableLiveData<Event<Outcome<File>>>()
    val fileResult: LiveData<Event<Outcome<File>>> = this.fileResultData

}
