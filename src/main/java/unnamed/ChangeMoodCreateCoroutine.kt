/*
 * Saves a mood for the given date, stamped at the start of that day in the system time zone and
 * holding the view model's current image result, then posts the bonus event. It does nothing when
 * no image result is set.
 */
package unnamed

import com.dornenex.toxx.presentation.mood.ChangeMoodViewModel
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope

class ChangeMoodCreateCoroutine(private val viewModel: ChangeMoodViewModel, private val date: LocalDate) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val imageResult = viewModel.moodImageResult.value ?: return
    val mood = MoodEntity(0L, null, date.atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime(), imageResult, null)
    viewModel.addOrUpdateMood(mood)
    if (date == LocalDate.now()) {
        viewModel.tryToPostBonusTask(4)
    }
    viewModel.bonusTrigger.value = Event(mood)
}
}
