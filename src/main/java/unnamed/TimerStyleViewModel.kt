package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

class TimerStyleViewModel(
    application: Application,
    getProState: ReadRepoUseCase,
    getTimerStyleCategorySource: GetTimerStyleCategorySourceUseCase,
    getTimerStyleSource: GetTimerStyleSourceUseCase,
    getTimer: GetTimerUseCase,
    getTimerStyleDetail: GetTimerStyleDetail,
    updateTimerStyle: UpdateTimerStyleUseCase
) : BaseViewModel() {
    private val application = application
    private val timer = getTimer
    private val getTimerStyleDetail = getTimerStyleDetail
    private val updateTimerStyle = updateTimerStyle
    private var isInitialized = false
    private var errorObserver: Observer<Throwable>? = null

    init {
        getProState.toLiveData()
    }

    val timerIdData = MutableLiveData<Long>()
    val timerLiveDataMutable = MutableLiveData<TimerEntity?>()
    val timerLiveData: LiveData<TimerEntity?> = timerLiveDataMutable

    val refreshTrigger = MutableLiveData<Unit>()
    val refreshTriggerLive: LiveData<Unit> = refreshTrigger

    val categorySource = getTimerStyleCategorySource.repo.asStateFlow(viewModelScope).also { registerListing(it) }

    private val categoryInput = MutableLiveData<TimerStyleCategory>()
    /**
     * Selecting the same category again passes nothing on, so no new listing is loaded and no new
     * error observer is attached.
     */
    private val category: LiveData<TimerStyleCategory> = categoryInput.distinctUntilChanged()

    val styleSources: LiveData<Listing<TimerStyleEntity>> = category.map { category ->
        getTimerStyleSource.repo.load(viewModelScope, category.id)
    }

    val styleResults: LiveData<PageData<TimerStyleEntity>> = styleSources.switchMap { source ->
        // Forwards load errors of the current style listing; removed again when the category changes
        val observer = Observer<Throwable> { loadResult.value = LoadResult.Error(it) }
        // Only the latest observer is kept, so selectCategory can detach it before the category
        // changes.
        errorObserver = observer
        source.liveData.observeForever(observer)
        source.value
    }

    private val styleInput = MutableLiveData<TimerStyleEntity>()
    private val style: LiveData<TimerStyleEntity> = styleInput

    /**
     * Reselecting an equal style skips the reload. Advanced and simple details load one after the
     * other, and a failure in either emits nothing and reports the error through loadResult.
     */
    private val timerStyleDetail: LiveData<TimerDetailStyles> = style.distinctUntilChanged().switchMap { style ->
        liveData {
            try {
                val advanced = this@TimerStyleViewModel.getTimerStyleDetail(
                    GetTimerStyleDetail.Params(
                        timerId = style.timerId,
                        configUrl = style.configUrl,
                        useAdvanced = true
                    )
                )
                val simple = this@TimerStyleViewModel.getTimerStyleDetail(
                    GetTimerStyleDetail.Params(
                        timerId = style.timerId,
                        configUrl = style.configUrl,
                        useAdvanced = false
                    )
                )
                emit(TimerDetailStyles(advanced, simple))
            } catch (e: Exception) {
                loadResult.value = LoadResult.Error(e)
            }
        }
    }

    private val selectedIndex = MutableLiveData<Int>(-1)

    fun selectCategory(category: TimerStyleCategory) {
        // observeForever is not tied to a lifecycle, so switchMap never detaches this observer and
        // it must be removed by hand from the listing being replaced.
        errorObserver?.let { observer ->
            styleSources.value?.liveData?.removeObserver(observer)
            errorObserver = null
        }
        categoryInput.value = category
    }

    fun selectStyle(style: TimerStyleEntity) {
        styleInput.value = style
    }

    /**
     * Holds the advanced and simple variants loaded for the same timer and config URL.
     */
    data class TimerDetailStyles(
        val advanced: UserStyle,
        val simple: UserStyle
    )
}
