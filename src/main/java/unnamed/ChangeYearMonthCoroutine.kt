/*
 * Loads months around the given month, selects its first day, then fires the refresh event.
 */
package unnamed

import com.dornenex.toxx.presentation.mood.MoodViewModel
import java.time.YearMonth

suspend fun MoodViewModel.changeYearMonth(yearMonth: YearMonth) {
    loadMonthsAround(yearMonth)
    _selectedMonth.value = yearMonth.atDay(1)
    refreshTrigger.value = Event(Unit)
}
