package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import com.dornenex.toxx.app.timer.edit.TimerEditFragment
import kotlinx.coroutines.launch
import java.time.OffsetDateTime

class TimerEditClickListener(
    private val fragment: TimerEditFragment,
    private val binding: FragmentTimerEditBinding,
    private val command: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (command) {
            // Command 0 flips the pin switch and marks the model as saving; any other
            // command saves the timer.
            0 -> {
                fragment.viewModel.saving = true
                binding.imageTimerEditPin.isSelected = !binding.imageTimerEditPin.isSelected
            }
            else -> {
                fragment.viewModel.apply {
                    val name = binding.editTimerEditName.text.toString()
                    // The start tag must hold an OffsetDateTime or this cast throws; a missing end
                    // time is allowed.
                    val startTime = binding.textTimerEditTargetDate.tag as OffsetDateTime
                    val endTime = binding.textTimerEditEndDate.tag as? OffsetDateTime

                    val justADate = binding.imageTimerEditPin.isSelected

                    viewModelScope.launch {
                        // saveTimer pins the saved timer when the pin switch is on and then posts its id.
                        saveTimer(this@apply, name, startTime, endTime, justADate)
                    }
                }
            }
        }
    }

}
