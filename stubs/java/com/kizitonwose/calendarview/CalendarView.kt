// Stand-in for CalendarView 1.x (com.kizitonwose.calendarview, JitPack's com.github.kizitonwose:CalendarView; no
// registry serves it, Maven Central has only 2.x, another package and API): a RecyclerView of months, paged
// horizontally by default, whose day cells (the layout named by the cv_dayViewResource attribute) are made and bound
// through the caller's DayBinder; it scrolls to a month or a date and tells monthScrollListener of the month shown.
// Only the members the app calls.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.ui.CalendarAdapter
import com.kizitonwose.calendarview.ui.CalendarLayoutManager
import com.kizitonwose.calendarview.ui.DayBinder
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * setup or updateMonthRange must run before anything shows: makeMonths fills months, which the
 * adapter, the view holders and the scroll, find and notify methods all read, and each later
 * configuration change rebuilds the whole list and rebinds every page.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    /** The layout of one day cell. */
    var dayViewResource: Int = 0

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            calendarAdapter.notifyDataSetChanged()
        }

    var monthScrollListener: ((CalendarMonth) -> Any?)? = null

    /** HORIZONTAL pages one month at a time; VERTICAL scrolls the months freely. */
    var orientation: Int = HORIZONTAL
        set(value) {
            field = value
            calendarLayoutManager.orientation = value
            snapHelper.attachToRecyclerView(if (value == HORIZONTAL) this else null)
        }

    var monthMarginTop: Int = 0
    var monthMarginStart: Int = 0

    var inDateStyle: InDateStyle = InDateStyle.ALL_MONTHS
        private set
    var maxRowCount: Int = 6
        private set
    var hasBoundaries: Boolean = true
        private set

    /** The pages, from the first month's to the last month's. */
    var months: List<CalendarMonth> = emptyList()
        private set

    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek: DayOfWeek = DayOfWeek.SUNDAY
    private val calendarAdapter = CalendarAdapter(this)
    private val calendarLayoutManager = CalendarLayoutManager(this, HORIZONTAL)
    private val snapHelper = PagerSnapHelper()

    init {
        if (attrs != null) {
            for (i in 0 until attrs.attributeCount) {
                // A missing cv_dayViewResource leaves 0 here and fails only when a cell is
                // inflated, whereas CalendarView 1.x checks for it at construction and throws.
                when (attrs.getAttributeName(i)) {
                    "cv_dayViewResource" -> dayViewResource = attrs.getAttributeResourceValue(i, 0)
                    "cv_orientation" -> if (attrs.getAttributeValue(i) == "1") orientation = VERTICAL
                }
            }
        }
        layoutManager = calendarLayoutManager
        adapter = calendarAdapter
        if (orientation == HORIZONTAL) snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) calendarAdapter.refreshMonths()
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        makeMonths()
    }

    fun updateMonthRange(startMonth: YearMonth, endMonth: YearMonth) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        makeMonths()
    }

    /**
     * This stub takes no out-date style, unlike CalendarView 1.x, whose updateMonthConfiguration
     * also takes outDateStyle; here a page's last row is always the week holding the month's last
     * day.
     */
    fun updateMonthConfiguration(inDateStyle: InDateStyle, maxRowCount: Int, hasBoundaries: Boolean) {
        this.inDateStyle = inDateStyle
        this.maxRowCount = maxRowCount.coerceIn(1, 6)
        this.hasBoundaries = hasBoundaries
        makeMonths()
    }

    /**
     * This stub refreshes every page on which the date appears, as an in-date or out-date too,
     * while CalendarView 1.x takes an owner, THIS_MONTH by default, and refreshes only that day's
     * cell.
     */
    fun notifyDateChanged(date: LocalDate) {
        months.forEachIndexed { index, month ->
            if (month.weekDays.any { week -> week.any { it.date == date } }) calendarAdapter.notifyItemChanged(index)
        }
    }

    fun notifyCalendarChanged() {
        calendarAdapter.notifyDataSetChanged()
    }

    fun scrollToMonth(month: YearMonth) {
        calendarLayoutManager.scrollToPage(months.indexOfFirst { it.yearMonth == month })
    }

    fun scrollToDate(date: LocalDate) {
        val position = months.indexOfFirst { month ->
            month.weekDays.any { week -> week.any { it.date == date && it.owner == DayOwner.THIS_MONTH } }
        }
        calendarLayoutManager.scrollToDay(position, CalendarDay(date, DayOwner.THIS_MONTH))
    }

    fun findFirstVisibleMonth(): CalendarMonth? {
        var position = calendarLayoutManager.findFirstCompletelyVisibleItemPosition()
        if (position == NO_POSITION) position = calendarLayoutManager.findFirstVisibleItemPosition()
        return months.getOrNull(position)
    }

    fun findFirstVisibleDay(): CalendarDay? =
        findFirstVisibleMonth()?.weekDays?.flatten()?.firstOrNull { it.owner == DayOwner.THIS_MONTH }

    private fun makeMonths() {
        val start = startMonth ?: return
        val end = endMonth ?: return
        months = if (hasBoundaries) monthPages(start, end) else weekPages(start, end)
        calendarAdapter.notifyDataSetChanged()
    }

    /** The first day of the week that holds date. */
    private fun weekStart(date: LocalDate): LocalDate =
        date.minusDays(((date.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())

    private fun week(first: LocalDate, owner: (LocalDate) -> DayOwner): List<CalendarDay> =
        (0L until 7L).map { first.plusDays(it) }.map { CalendarDay(it, owner(it)) }

    /** Each month on its own pages: its weeks, split by maxRowCount. */
    private fun monthPages(start: YearMonth, end: YearMonth): List<CalendarMonth> {
        val pages = mutableListOf<CalendarMonth>()
        var month = start
        while (!month.isAfter(end)) {
            val ym = month
            val owner = { d: LocalDate ->
                val dm = YearMonth.from(d)
                if (dm == ym) DayOwner.THIS_MONTH else if (dm.isBefore(ym)) DayOwner.PREVIOUS_MONTH else DayOwner.NEXT_MONTH
            }
            val weeks = mutableListOf<List<CalendarDay>>()
            var first = weekStart(month.atDay(1))
            while (!first.isAfter(month.atEndOfMonth())) {
                weeks.add(week(first, owner))
                first = first.plusWeeks(1)
            }
            val chunks = weeks.chunked(maxRowCount)
            chunks.forEachIndexed { index, rows -> pages.add(CalendarMonth(month, rows, index, chunks.size)) }
            month = month.plusMonths(1)
        }
        return pages
    }

    /** Weeks without month boundaries, maxRowCount a page; a page belongs to the month of its first day in range. */
    private fun weekPages(start: YearMonth, end: YearMonth): List<CalendarMonth> {
        val firstDay = start.atDay(1)
        val lastDay = end.atEndOfMonth()
        val owner = { d: LocalDate ->
            if (d.isBefore(firstDay)) DayOwner.PREVIOUS_MONTH else if (d.isAfter(lastDay)) DayOwner.NEXT_MONTH else DayOwner.THIS_MONTH
        }
        val weeks = mutableListOf<List<CalendarDay>>()
        var first = weekStart(firstDay)
        while (!first.isAfter(lastDay)) {
            weeks.add(week(first, owner))
            first = first.plusWeeks(1)
        }
        return weeks.chunked(maxRowCount).map { rows ->
            val day = rows.flatten().first { it.owner == DayOwner.THIS_MONTH }.date
            CalendarMonth(YearMonth.from(day), rows, 0, 1)
        }
    }
}
