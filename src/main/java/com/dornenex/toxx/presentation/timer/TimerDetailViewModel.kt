/*
 * Turns the timer flow into style-detail LiveData and holds a nullable detail-and-flag pair, with
 * updateTimerFormat exposed for callers.
 */
package com.dornenex.toxx.presentation.timer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import com.dornenex.toxx.presentation.BaseViewModel2
import unnamed.GetTimerStyleDetail
import unnamed.GetTimers
import unnamed.UpdateTimerFormat

class TimerDetailViewModel(
    getTimers: GetTimers,
    getTimerStyleDetail: GetTimerStyleDetail,
    val updateTimerFormat: UpdateTimerFormat,
) : BaseViewModel2() {

    val timerStyleDetail = getTimers().asLiveData().switchMap {
        getTimerStyleDetail(it)
    }.distinctUntilChanged()

    /**
     * detail exposes this same MutableLiveData, so callers can set it directly.
     */
    private val detailSource = MutableLiveData<Pair<TimerStyleDetail, Boolean>?>()
    val detail = detailSource
}
