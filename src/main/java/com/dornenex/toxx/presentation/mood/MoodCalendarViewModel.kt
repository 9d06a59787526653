package com.dornenex.toxx.presentation.mood

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.dornenex.toxx.presentation.BaseViewModel2
import java.time.LocalDate
import unnamed.GetMoods

class MoodCalendarViewModel(
    getMoods: GetMoods
) : BaseViewModel2() {

    /**
     * Collection stops shortly after the last observer leaves, and a later observer starts it
     * again from the beginning.
     */
    val moods = liveData { getMoods.flow.collect { emit(it) } }

    private val selectedDate = MutableLiveData<LocalDate>()
    /**
     * Re-selecting the same date does not notify observers.
     */
    val distinctSelectedDate = Transformations.distinctUntilChanged(selectedDate)

}
