/*
 * Turns the timer stream from getTimers into a list of timers paired with their style configs.
 * Each emitted list is reordered around SyncSettings.pinnedTimerId. Styles are then loaded one by
 * one off the main thread, and equal consecutive results are dropped. onEdit sets a one-shot edit
 * event and returns early once one has been set.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TimerListViewModel(
    getTimers: GetTimers,
    getTimerStyleDetail: GetTimerStyleDetail,
    val deleteTimer: DeleteTimer,
    val pinTimer: PinTimer,
    val changeTimerOrder: ChangeTimerOrder,
    val isUsingInMemoryDatabase: IsUsingInMemoryDatabase,
) : BaseViewModel() {

    /** The last failure to load a timer's style (the list shows it). */
    val status = MutableLiveData<DataResult<Nothing>>()

    /**
     * switchMap rebuilds the result for each list getTimers emits, so timers follows only the
     * latest list.
     */
    val timers: LiveData<List<Pair<TimerEntity, TimerStyleConfig>>> =
        getTimers.execute(Unit)
            .asLiveData()
            .switchMap { list ->
                liveData {
                    // The pinned id is read once per emitted list, and -1L means no timer is
                    // pinned.
                    val currentTimerId = SyncSettings.pinnedTimerId
                    // The current timer is moved to the front; with no current timer the first one gets pinned
                    val then: List<TimerEntity> = list.indexOfFirst { timer ->
                        timer.id == currentTimerId
                    }.let { idx ->
                        when {
                            // Only idx > 0 reorders, so ids [3, 7, 9] with pinned id 7 become [7,
                            // 3, 9]; an already-first or missing pinned timer falls through to the
                            // elvis and keeps the original list.
                            idx > 0 -> list[idx]
                                .let { listOf(it) + list.filter { it.id != currentTimerId } }
                            // When nothing is pinned, the first timer is pinned, but this emission
                            // keeps the original order; an empty list pins nothing.
                            currentTimerId == -1L -> {
                                list.firstOrNull()?.let {
                                    withContext(pinTimer.dispatcher) {
                                        pinTimer.create(it.id)
                                    }
                                }
                                null
                            }
                            else -> null
                        }
                    } ?: list
                    // Styles are fetched one after another, so the list is emitted only after
                    // every timer has a style.
                    return@liveData emit(buildList(then.size) {
                        then.forEachIndexed { index, t ->
                            try {
                                add(
                                    t to withContext(getTimerStyleDetail.dispatcher) {
                                        // The third parameter is false only for the first timer in
                                        // the reordered list.
                                        getTimerStyleDetail.create(
                                            GetTimerStyleDetail.Params(
                                                t.styleId, t.styleResourceName, index != 0
                                            )
                                        )
                                    }
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // The failure is reported through status, and the remaining timers
                                // still load.
                                status.value = DataResult.Failure(e)
                                // Fall back to the default style when the timer's style fails to load
                                add(
                                    t to withContext(getTimerStyleDetail.dispatcher) {
                                        // If this fallback call also throws, the exception leaves
                                        // the liveData block and no list is emitted.
                                        getTimerStyleDetail.create(
                                            GetTimerStyleDetail.Params(
                                                -9223372036854775807L, null, index != 0
                                            )
                                        )
                                    }
                                )
                            }
                        }
                    })
                }
            }
            .distinctUntilChanged()
    private val mutableEditEvent = MutableLiveData<Event<Unit>>()
    /**
     * The value stays set after it is emitted, and onEdit uses that as its guard.
     */
    val editEvent: LiveData<Event<Unit>> get() = mutableEditEvent

    fun onEdit() {
        // Once any event has been set, later calls do nothing, even after the event was consumed.
        if (editEvent.value != null) return
        viewModelScope.launch {
            // Without the in-memory database the event is delivered already handled
            mutableEditEvent.value = isUsingInMemoryDatabase().let {
                // getContentIfNotHandled marks the event as consumed, so observers reading it that
                // way get nothing.
                if (it) Event(Unit) else Event(Unit).apply { getContentIfNotHandled() }
            }
        }
    }
}
