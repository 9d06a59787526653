/*
 * Reloads moods for each affected month, then posts one refresh event.
 */
package unnamed

import com.dornenex.toxx.presentation.mood.MoodViewModel
import java.time.YearMonth

suspend fun refreshMoods(moodViewModel: MoodViewModel, affectedMonths: Set<YearMonth>) {
    // 刷新每个月的心情
    affectedMonths.forEach { month ->
        moodViewModel.loadMonthMoods(month)
    }
    // Posted once, after every month's load call.
    moodViewModel.refreshTrigger.postValue(Event(Unit))
}
