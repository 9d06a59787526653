package unnamed

import android.content.Context
import com.dornenex.toxx.app.timer.edit.TimerEditFragment
import java.time.OffsetDateTime

/** The date picked for the timer's target date: shown formatted, kept raw in the tag, and counted as an edit. */
class StartDatePickedListener(
    private val fragment: TimerEditFragment,
    private val binding: FragmentTimerEditBinding,
    private val context: Context,
) : (OffsetDateTime) -> Unit {
    override fun invoke(date: OffsetDateTime) {
        fragment.viewModel.saving = true
        binding.textTimerEditTargetDate.text = TimerFormatter.formatOffsetDateTime(context, date)
        binding.textTimerEditTargetDate.tag = date
    }
}
