package unnamed

import com.dornenex.toxx.presentation.mood.MoodViewModel
import java.time.YearMonth
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * DispatchConsumer kind 14's load, launched in the view model's scope: the moods of a picked month
 * and the months around it. The last argument is the launch's completion slot (null: launch passes
 * its own).
 */
class LoadMoodMonthJob(
    private val viewModel: MoodViewModel,
    private val yearMonth: YearMonth,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadMonthsAround(yearMonth)
    }
}
