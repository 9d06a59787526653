/*
 * Fills the view model's date-keyed mood map from one month's snapshot, fetched on the use case's
 * context, then posts the chosen date as an event.
 */
package unnamed

import com.dornenex.toxx.presentation.mood.MoodViewModel
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.withContext

suspend fun loadDayMoods(
    viewModel: MoodViewModel,
    yearMonth: YearMonth,
    date: LocalDate,
) {
    val getMoodMonthSnapshot = viewModel.getMoodMonthSnapshot
    withContext(getMoodMonthSnapshot.coroutineContext) { getMoodMonthSnapshot.create(yearMonth) }
        .forEach { viewModel.moodsByDate.put(it.date.toLocalDate(), it) }
    // Posted only after the map is filled.
    viewModel.selectDateEvent.value = Event(date)
}
