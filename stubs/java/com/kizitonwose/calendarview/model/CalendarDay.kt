// Part of the stand-in for CalendarView 1.x (com.kizitonwose.calendarview; see CalendarView.kt): one day cell.
package com.kizitonwose.calendarview.model

import java.time.LocalDate

data class CalendarDay(@JvmField val date: LocalDate, @JvmField val owner: DayOwner) {
    /** The day of the month. */
    @JvmField
    val day: Int = date.dayOfMonth

    /** What the day's cell is tagged with (its hash code). */
    val key: LocalDate
        get() = date
}
