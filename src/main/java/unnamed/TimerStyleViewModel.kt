/*
 * Holds the state of the timer style picker as chains of LiveData. selectCategory feeds a paged
 * style source: its list is exposed as styleResults and its network errors go to events.
 * selectStyle loads two detail configs into timerStyleDetail. categorySource is created at
 * construction and passed to observeSource.
 */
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
import androidx.paging.PagedList
import com.dornenex.toxx.presentation.BaseViewModel2

class TimerStyleViewModel(
    application: Application,
    getProState: GetProState,
    getTimerStyleCategorySource: GetTimerStyleCategorySourceUseCase,
    getTimerStyleSource: GetTimerStyleSourceUseCase,
    getTimer: GetTimer,
    getTimerStyleDetail: GetTimerStyleDetail,
    updateTimerStyle: UpdateTimerStyleUseCase
) : BaseViewModel2() {
    val application = application
    val timer = getTimer
    private val getTimerStyleDetail = getTimerStyleDetail
    val updateTimerStyle = updateTimerStyle
    private var isInitialized = false
    /**
     * Holds the observer attached to the current source's networkErrors, so selectCategory can
     * detach it. Only the latest observer is kept.
     */
    private var errorObserver: Observer<Throwable?>? = null

    init {
        getProState.toLiveData()
    }

    val timerIdData = MutableLiveData<Long>()
    val timerLiveDataMutable = MutableLiveData<TimerEntity?>()
    val timerLiveData: LiveData<TimerEntity?> = timerLiveDataMutable

    val refreshTrigger = MutableLiveData<Unit>()
    val refreshTriggerLive: LiveData<Unit> = refreshTrigger

    val categorySource = getTimerStyleCategorySource.repo.getTimerStyleCategorySource(viewModelScope).also { observeSource(it) }

    private val categoryInput = MutableLiveData<TimerStyleCategory>()
    /**
     * Selecting the same category again emits nothing, so no second source or error observer is
     * created.
     */
    private val category: LiveData<TimerStyleCategory> = categoryInput.distinctUntilChanged()

    val styleSources: LiveData<PagedEntity<TimerStyleEntity>> = category.map { category ->
        getTimerStyleSource.repo.getTimerStyleSource(viewModelScope, category.id)
    }

    /**
     * switchMap moves styleResults to the new source's pagedList and drops the previous one.
     */
    val styleResults: LiveData<PagedList<TimerStyleEntity>> = styleSources.switchMap { source ->
        // Forwards load errors of the current style listing; removed again when the category changes
        val observer = Observer<Throwable?> { events.postEvent(it) }
        errorObserver = observer
        source.networkErrors.observeForever(observer)
        source.pagedList
    }

    private val styleInput = MutableLiveData<TimerStyleEntity>()
    @JvmField val style: LiveData<TimerStyleEntity> = styleInput
    /** The same chosen style, under the name the style list's runnables read. */
    @JvmField val selectedStyle: LiveData<TimerStyleEntity> = style

    /**
     * Each distinct style starts a block that loads the advanced config (flag true) and then the
     * simple one (flag false), in that order. If either call throws an Exception, nothing is
     * emitted and the exception is posted to events.
     */
    val timerStyleDetail: LiveData<TimerDetailStyles> = style.distinctUntilChanged().switchMap { style ->
        liveData {
            try {
                val advanced = this@TimerStyleViewModel.getTimerStyleDetail(
                    GetTimerStyleDetail.Params(
                        style.timerId,
                        style.configUrl,
                        true
                    )
                )
                val simple = this@TimerStyleViewModel.getTimerStyleDetail(
                    GetTimerStyleDetail.Params(
                        style.timerId,
                        style.configUrl,
                        false
                    )
                )
                emit(TimerDetailStyles(advanced, simple))
            } catch (e: Exception) {
                events.postEvent(e)
            }
        }
    }

    @JvmField val selectedIndex = MutableLiveData<Int>(-1)

    /**
     * The old error observer is removed while styleSources still holds the previous source.
     * Setting categoryInput afterwards lets styleResults attach an observer to the new source. An
     * equal category leaves both untouched.
     */
    fun selectCategory(category: TimerStyleCategory) {
        if (this.category.value != category) errorObserver?.let { observer ->
            styleSources.value?.networkErrors?.removeObserver(observer)
            errorObserver = null
        }
        categoryInput.value = category
    }

    fun selectStyle(style: TimerStyleEntity) {
        styleInput.value = style
    }

    /**
     * Pairs the two configs loaded for one style: advanced from the flag-true request, simple from
     * the flag-false one.
     */
    data class TimerDetailStyles(
        @JvmField val advanced: TimerStyleConfig,
        @JvmField val simple: TimerStyleConfig
    )
}
