/*
 * Saves the selected mood image for moodId on the use case's dispatcher and publishes any returned
 * bonus as an Event.
 */
package unnamed

import com.dornenex.toxx.presentation.mood.ChangeMoodViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class MoodUpdateCoroutine(
    private val viewModel: ChangeMoodViewModel,
    private val moodId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val moodImageUri = viewModel.moodImageResult.value ?: return
        // A null result from updateMood ends the call, leaving bonusTrigger unchanged.
        val bonus = withContext(viewModel.updateMood.dispatcher) {
            viewModel.updateMood(UpdateMood.Params(moodId, moodImageUri))
        } ?: return
        viewModel.bonusTrigger.value = Event(bonus)
    }
}
