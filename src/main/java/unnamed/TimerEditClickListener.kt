package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import com.dornenex.toxx.app.timer.edit.TimerEditFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.OffsetDateTime

class TimerEditClickListener(
    private val fragment: TimerEditFragment,
    private val binding: NoteColorBinding,
    private val command: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (command) {
            // Command 0 flips the date-only toggle and marks the model as saving; any other
            // command saves the timer.
            0 -> {
                fragment.viewModel.saving = true
                binding.toggleIcon.isSelected = !binding.toggleIcon.isSelected
            }
            else -> {
                fragment.viewModel.apply {
                    val name = binding.nameInput.text.toString()
                    // The start tag must hold an OffsetDateTime or this cast throws; a missing end
                    // time is allowed.
                    val startTime = binding.startTimeView.tag as OffsetDateTime
                    val endTime = binding.endTimeView.tag as? OffsetDateTime

                    val justADate = binding.toggleIcon.isSelected

                    viewModelScope.launch {
                        withContext(coroutineContext) {
                            // No end time stores a running timer, otherwise an ended one; both go
                            // to the archive.
                            if (endTime == null) {
                                timerActiveRepository.addOrActivateTimer(
                                    name,
                                    startTime,
                                    justADate,
                                    TimerRepository.LOCATION_ARCHIVE
                                )
                            } else {
                                timerEndedItemHandler.add(
                                    name,
                                    startTime,
                                    endTime,
                                    justADate,
                                    TimerRepository.LOCATION_ARCHIVE,
                                    false
                                )
                            }
                            // Emitted only after the write returns, so observers see Saved once
                            // storing finished.
                            timerEditFragmentFlow.emit(
                                TimerEditFragmentViewModel.TimerEditModel.Saved(
                                    false
                                )
                            )
                        }
                    }
                }
            }
        }
    }

}
