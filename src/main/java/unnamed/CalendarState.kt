/*
 * Shows a mood calendar as a single list item and keeps the clicked date, the selected date, week
 * mode and the callbacks for that calendar. createBinding sets up the calendar once: weekday
 * labels, day binder, scroll listener, and a range from 2008 to the current month. bindView either
 * runs a full updateCalendar or applies the payload markers one by one. updateCalendar animates
 * the calendar height between month rows and a single week row. HeightAnimatorListener then
 * restores WRAP_CONTENT, applies the row configuration and scrolls to the date. Both classes share
 * the animator field, and unbindView cancels it.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding

import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.ui.ViewContainer
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.dornenex.toxx.app.list.databinding.ListItemMoodCalendarBinding
import com.dornenex.toxx.app.list.databinding.ListItemMoodCalendarDatesBinding
import com.dornenex.toxx.R

import java.text.DateFormatSymbols
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Month
import java.time.YearMonth
import java.util.Locale

class CalendarState(
    var clickedDate: LocalDate,
    @JvmField var selectedDate: LocalDate?,
    @JvmField var isWeekMode: Boolean,
    @JvmField val onDateClick: (LocalDate?) -> Unit,
    @JvmField val onDateSelect: (LocalDate?) -> Unit,
    val onWeekModeChange: (isWeekMode: Boolean) -> Unit,
    @JvmField val dateToMood: (LocalDate) -> MoodEntity?,
    val onDateScroll: (LocalDate) -> Unit,
    @JvmField val onMoodChanged: (MoodEntity) -> Unit,
    val onHeightChange: (Float, Boolean) -> Unit
) : AbstractBindingItem<ListItemMoodCalendarBinding>() {

    /**
     * The nested objects are payload markers for bindView. RefreshMood triggers a full
     * updateCalendar.
     */
    object RefreshMood

    /**
     * Only this date's cell is redrawn.
     */
    data class DayMoodChanged(val date: LocalDate)

    /**
     * The whole calendar is redrawn so that no cell keeps selection styling.
     */
    object ClearSelection

    data class ScrollToDate(val date: LocalDate)

    override val type: Int
        get() = R.layout.list_item_mood_calendar

    /**
     * This holds at most one running height animation. It is cleared by HeightAnimatorListener or
     * by unbindView.
     */
    var animator: ValueAnimator? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ListItemMoodCalendarBinding {
        val today = LocalDate.now()
        // The locale is fixed, so weekday labels are in English whatever the device language is.
        val locale = Locale.ENGLISH
        val binding = ListItemMoodCalendarBinding.inflate(inflater, parent, false)
        // shortWeekdays is indexed from 1, starting with Sunday
        val shortWeekdays = DateFormatSymbols.getInstance(locale).shortWeekdays
        // Only TextView children are kept, and at least seven are expected. Labels 0..6 take
        // shortWeekdays 1..7, so the first label is Sunday, which matches firstDayOfWeek = SUNDAY
        // below.
        val weekdayViews = binding.layoutWeekdays.root.children.filter { it is TextView }.toList()
        (weekdayViews[0] as TextView).text = shortWeekdays[1]
        (weekdayViews[1] as TextView).text = shortWeekdays[2]
        (weekdayViews[2] as TextView).text = shortWeekdays[3]
        (weekdayViews[3] as TextView).text = shortWeekdays[4]
        (weekdayViews[4] as TextView).text = shortWeekdays[5]
        (weekdayViews[5] as TextView).text = shortWeekdays[6]
        (weekdayViews[6] as TextView).text = shortWeekdays[7]
        binding.calendar.dayBinder = MoodCalendarDayBinder(this, today, binding)
        binding.calendar.setup(
            startMonth = YearMonth.of(2008, Month.JANUARY),
            endMonth = YearMonth.now(),
            firstDayOfWeek = DayOfWeek.SUNDAY
        )
        binding.calendar.monthScrollListener = MonthChangeHandler(this, binding)
        return binding
    }

    override fun bindView(holder: ListItemMoodCalendarBinding, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // An empty payload list means a full bind.
        if (payloads.isEmpty()) {
            updateCalendar(holder)
        } else {
            // Payloads are applied in the order given, and any other payload type is ignored.
            for (payload in payloads) {
                when (payload) {

                    RefreshMood -> updateCalendar(holder)

                    is DayMoodChanged -> {
                        holder.calendar.notifyDateChanged(payload.date)
                    }

                    ClearSelection -> holder.calendar.notifyCalendarChanged()

                    is ScrollToDate -> holder.calendar.scrollToDate(payload.date)
                }
            }
        }
    }

    override fun unbindView(holder: ListItemMoodCalendarBinding) {
        animator?.cancel()
        animator = null
    }

    fun updateCalendar(binding: ListItemMoodCalendarBinding) {
        // The clicked date is used unless a selected date falls in another month. For example,
        // clicked March 5 with selected April 2 gives April 2, while clicked March 5 with selected
        // March 20 gives March 5.
        val date = if (selectedDate == null || clickedDate.toYearMonth() == selectedDate?.toYearMonth()) {

            clickedDate
        } else {
            selectedDate!!
        }

        val started: Boolean
        // The animation needs a measured height, so before layout the new configuration is applied
        // at once.
        if (binding.calendar.isLaidOut) {

            val calendarHeight = binding.calendar.height
            // The row height is found first. In week mode (1 row) it is the whole height;
            // otherwise it is the height divided by the visible month's week count, with a floor
            // of 40dp.
            val newHeight = if (binding.calendar.maxRowCount == 1) {
                calendarHeight
            } else {
                val visibleMonth = binding.calendar.findFirstVisibleMonth()
                    ?.yearMonth
                    ?.atDay(1)
                    ?.toYearMonth()
                    ?: YearMonth.now()
                calendarHeight / visibleMonth.weeksIn()
            }.coerceAtLeast(binding.root.context.dpToPx(40))

            val selectedWeeks = if (isWeekMode) {
                1
            } else {
                date.toYearMonth().weeksIn()
            }

            // For example, a height of 600 with a visible 5-week month gives rows of 120.
            // Switching to week mode targets 120, and a 6-week month targets 720.
            val targetHeight = newHeight * selectedWeeks

            val oldHeight = calendarHeight
            // growing is true only when the target is taller than the current height.
            val growing = targetHeight > oldHeight
            // The old animator must be cancelled before the new one is assigned, because the old
            // listener's cancel callback sets state.animator to null.
            animator?.cancel()
            animator = ValueAnimator.ofInt(oldHeight, targetHeight)
            animator?.addUpdateListener(
                WeekModeAnimatorUpdateListener(
                    binding = binding,
                    owner = this,
                    isWeekMode = growing
                )
            )
            animator?.addListener(
                HeightAnimatorListener(
                    binding = binding,
                    date = date,
                    state = this,
                    heightBinding = binding,
                    height = oldHeight
                )
            )
            animator?.duration = 150L
            animator?.start()

            started = true
        } else {

            // Without layout there is no animation: the height goes back to WRAP_CONTENT and the
            // configuration and scroll apply directly.
            binding.calendar.updateLayoutParams {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            applyWeekMode(this, binding)
            binding.calendar.scrollToDate(date)
            animator?.cancel()
            animator = null
            started = false
        }

        // This reports true when an animation was started and false otherwise.
        // HeightAnimatorListener later reports false when the animation finishes or is cancelled.
        onWeekModeChange(started)
    }

    class CalendarItemViewHolder(view: View) : ViewContainer(view) {
        @JvmField val binding = ListItemMoodCalendarDatesBinding.bind(view)
        @JvmField var selectedRange: CalendarDay? = null
        @JvmField var mood: MoodEntity? = null
    }
    companion object {
        /**
         * Week mode uses one row without month boundaries, so scrolling moves week by week. Month
         * mode uses up to 6 rows inside month boundaries.
         */
        fun applyWeekMode(state: CalendarState, binding: ListItemMoodCalendarBinding) {
            binding.calendar.updateMonthConfiguration(
                inDateStyle = InDateStyle.ALL_MONTHS,
                maxRowCount = if (state.isWeekMode) 1 else 6,
                hasBoundaries = !state.isWeekMode
            )
        }

        /**
         * Counts Sunday-first calendar rows. The offset is the number of days from Sunday to the
         * 1st, and it is added to the month length before rounding up to whole weeks. For example,
         * a 31-day month that starts on Saturday gives 31+6=37, which is 5 weeks remainder 2, so 6
         * rows. A 28-day month starting on Sunday gives exactly 4.
         */
        fun YearMonth.weeksIn(): Int {
            val daysInMonth = this.lengthOfMonth()
            val firstDayOfMonth = this.atDay(1).dayOfWeek
            val daysAfterFirstWeek = when (firstDayOfMonth) {
                DayOfWeek.MONDAY -> 1
                DayOfWeek.TUESDAY -> 2
                DayOfWeek.WEDNESDAY -> 3
                DayOfWeek.THURSDAY -> 4
                DayOfWeek.FRIDAY -> 5
                DayOfWeek.SATURDAY -> 6
                else -> 0
            }
            val daysToConsider = daysInMonth + daysAfterFirstWeek
            val weeks = daysToConsider / 7
            return if (daysToConsider % 7 > 0) weeks + 1 else weeks
        }
    }
}
