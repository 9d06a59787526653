// Part of the stand-in for CalendarView 1.x (com.kizitonwose.calendarview; see CalendarView.kt): one page of the
// calendar, rows of seven day cells inflated from the calendar's day view resource and made and bound through its
// DayBinder. Each cell is tagged with the hash code of its day's key.
package com.kizitonwose.calendarview.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle

/**
 * bind keeps the rows built for the last binder, adds rows when a page needs more and hides spare
 * ones, so one holder serves pages of any row count.
 */
class MonthViewHolder(private val calView: CalendarView, private val layout: LinearLayout) :
    RecyclerView.ViewHolder(layout) {

    private var cellBinder: DayBinder<*>? = null
    private val rows = mutableListOf<LinearLayout>()
    private val containers = mutableListOf<List<ViewContainer>>()

    fun bind(month: CalendarMonth) {
        @Suppress("UNCHECKED_CAST")
        val binder = calView.dayBinder as DayBinder<ViewContainer>? ?: return
        if (binder !== cellBinder) {
            layout.removeAllViews()
            rows.clear()
            containers.clear()
            cellBinder = binder
        }
        while (rows.size < month.weekDays.size) addRow(binder)
        rows.forEachIndexed { index, row ->
            val week = month.weekDays.getOrNull(index)
            row.visibility = if (week == null) View.GONE else View.VISIBLE
            week?.forEachIndexed { column, day ->
                val container = containers[index][column]
                container.view.tag = day.key.hashCode()
                val hidden = day.owner == DayOwner.PREVIOUS_MONTH && when (calView.inDateStyle) {
                    InDateStyle.ALL_MONTHS -> false
                    InDateStyle.FIRST_MONTH -> month != calView.months.firstOrNull()
                    InDateStyle.NONE -> true
                }
                container.view.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
                binder.bind(container, day)
            }
        }
    }

    private fun addRow(binder: DayBinder<ViewContainer>) {
        val row = LinearLayout(layout.context)
        row.orientation = LinearLayout.HORIZONTAL
        row.weightSum = 7f
        val cells = (0 until 7).map {
            val cell = LayoutInflater.from(layout.context).inflate(calView.dayViewResource, row, false)
            // Cells share the row's width equally and take the inflated layout's height;
            // CalendarView 1.x sizes cells by its daySize, square by default.
            row.addView(cell, LinearLayout.LayoutParams(0, cell.layoutParams?.height ?: LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            binder.create(cell)
        }
        layout.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        rows.add(row)
        containers.add(cells)
    }
}
