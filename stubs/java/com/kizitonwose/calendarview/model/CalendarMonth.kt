// Part of the stand-in for CalendarView 1.x (com.kizitonwose.calendarview; see CalendarView.kt): one page of the
// calendar, the rows of weeks (seven days each) of yearMonth; a month with more weeks than the calendar's row count is
// split into several pages (indexInSameMonth of numberOfSameMonth).
package com.kizitonwose.calendarview.model

import java.time.YearMonth

data class CalendarMonth(
    @JvmField val yearMonth: YearMonth,
    @JvmField val weekDays: List<List<CalendarDay>>,
    @JvmField val indexInSameMonth: Int,
    @JvmField val numberOfSameMonth: Int
)
