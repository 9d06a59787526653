package com.dornenex.toxx.presentation.mood

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.dornenex.toxx.presentation.BaseViewModel2
import java.time.LocalDate
import java.time.YearMonth
import unnamed.MoodEntity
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

    /** The moods by their day, as the calendar's day cells look them up; every change lays the months out again. */
    val moodsByDate: LiveData<Map<LocalDate, MoodEntity>> = moods.map { list -> list.associateBy { it.date.toLocalDate() } }
    @JvmField
    val calendarData: LiveData<Map<LocalDate, MoodEntity>> = moodsByDate

    /** The month at the top of the calendar (MonthScrollListener); its year is shown (visibleYear). */
    @JvmField
    val visibleMonth = MutableLiveData<YearMonth>()
    @JvmField
    val visibleYear: LiveData<YearMonth> = Transformations.distinctUntilChanged(visibleMonth)

}
