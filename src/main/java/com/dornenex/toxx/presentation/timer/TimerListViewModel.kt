/*
 * Builds timer style detail from the timer flow and copies its first value into timerList once, on
 * demand, through loadTimersIfEmpty; later changes to the source are not pushed to timersOutput.
 */
package com.dornenex.toxx.presentation.timer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dornenex.toxx.presentation.BaseViewModel2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.ChangeTimerOrder
import unnamed.DeleteTimer
import unnamed.GetTimerStyleDetail
import unnamed.GetTimers
import unnamed.IsUsingInMemoryDatabase
import unnamed.PinTimer

class TimerListViewModel(
    getTimers: GetTimers,
    getTimerStyleDetail: GetTimerStyleDetail,
    val deleteTimer: DeleteTimer,
    val pinTimer: PinTimer,
    val changeTimerOrder: ChangeTimerOrder,
    val isUsingInMemoryDatabase: IsUsingInMemoryDatabase,
) : BaseViewModel2() {

    /**
     * switchMap swaps to a fresh getTimerStyleDetail source on every timer emission, and
     * distinctUntilChanged drops equal repeats.
     */
    private val timersSource = getTimers().asLiveData().switchMap {
        getTimerStyleDetail(it)
    }.distinctUntilChanged()

    private val timerList = MutableLiveData<List<Pair<TimerStyleDetail, Boolean>>?>()
    val timersOutput = timerList

    fun loadTimersIfEmpty() {
        if (timersOutput.value != null) {
            return
        }
        viewModelScope.launch {
            // first() collects the LiveData until one value arrives, then stops collecting.
            timerList.value = timersSource.asFlow().first()
        }
    }
}
