// Part of the stand-in for CalendarView 1.x (com.kizitonwose.calendarview; see CalendarView.kt): the calendar's pages.
package com.kizitonwose.calendarview.ui

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarMonth

class CalendarAdapter(private val calView: CalendarView) : RecyclerView.Adapter<MonthViewHolder>() {
    private var shownMonth: CalendarMonth? = null

    override fun getItemCount(): Int = calView.months.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        val layout = LinearLayout(parent.context)
        layout.orientation = LinearLayout.VERTICAL
        layout.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return MonthViewHolder(calView, layout)
    }

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        holder.bind(calView.months[position])
    }

    /** Tells the calendar's month scroll listener of the page now shown, when it is another than last told. */
    fun refreshMonths() {
        val month = calView.findFirstVisibleMonth() ?: return
        if (month == shownMonth) return
        shownMonth = month
        calView.monthScrollListener?.invoke(month)
    }
}
