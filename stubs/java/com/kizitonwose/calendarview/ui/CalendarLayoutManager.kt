// Part of the stand-in for CalendarView 1.x (com.kizitonwose.calendarview; see CalendarView.kt): lays the pages out in
// the calendar's orientation and scrolls to a page or a day (unnamed.MonthScrollRunnable, the app's copy of the
// library's day scroll, brings a day's row to the top of a vertical calendar).
package com.kizitonwose.calendarview.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import unnamed.MonthScrollRunnable

class CalendarLayoutManager(@JvmField val calView: CalendarView, orientation: Int) :
    LinearLayoutManager(calView.context, orientation, false) {

    fun scrollToPage(position: Int) {
        if (position < 0) return
        scrollToPositionWithOffset(position, 0)
        calView.post { (calView.adapter as CalendarAdapter).refreshMonths() }
    }

    fun scrollToDay(position: Int, day: CalendarDay) {
        if (position < 0) return
        scrollToPositionWithOffset(position, 0)
        if (orientation == VERTICAL) {
            calView.post(MonthScrollRunnable(this, position, day))
        } else {
            calView.post { (calView.adapter as CalendarAdapter).refreshMonths() }
        }
    }
}
