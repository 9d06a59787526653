/*
 * Handles clicks in the timer edit form in one of three modes fixed at construction: picking the
 * start date, toggling the end-date row, or picking the end date. Chosen dates are kept as
 * OffsetDateTime in the tags of the date text views. Each picker gets a listener built from the
 * fragment, binding and context.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.transition.TransitionManager
import com.dornenex.toxx.app.timer.edit.TimerEditFragment
import java.time.OffsetDateTime

class TimerDateClickListener(
    private val context: Context,
    private val binding: FragmentTimerEditBinding,
    private val fragment: TimerEditFragment,
    private val mode: Int,
) :
    View.OnClickListener {
    /**
     * This constructor fixes mode 1, so listeners built with it toggle the end date.
     */
    constructor(
        fragment: TimerEditFragment,
        binding: FragmentTimerEditBinding,
        context: Context,
    ) : this(context, binding, fragment, 1)

    // 0 picks the start date, 1 toggles the end date, anything else picks the end date
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val picker = DateTimePicker(context, 3)
                // textTimerEditTargetDate.tag must hold the start date as an OffsetDateTime, or this cast throws.
                val startDate = binding.textTimerEditTargetDate.tag as OffsetDateTime
                picker.show(startDate, null, StartDatePickedListener(fragment, binding, context))
            }
            1 -> {
                fragment.viewModel.saving = true
                // The transition has to start before the visibility change below so that showing
                // or hiding the row animates.
                TransitionManager.beginDelayedTransition(binding.root, null)
                val enabled = !binding.imageTimerEditEndDate.isSelected
                binding.imageTimerEditEndDate.isSelected = enabled
                val endDateView = binding.textTimerEditEndDate
                endDateView.visibility = if (enabled) View.VISIBLE else View.GONE
                // Turning the row off clears the tag, so the next time it is turned on the end
                // date is seeded again from the start date, text and tag alike.
                if (!enabled) {
                    endDateView.tag = null
                } else if (endDateView.tag == null) {
                    val startDate = binding.textTimerEditTargetDate.tag as OffsetDateTime
                    endDateView.text = TimerFormatter.formatOffsetDateTime(context, startDate)
                    endDateView.tag = startDate
                }
            }
            else -> {
                val picker = DateTimePicker(context, 3)
                // Both tags must hold OffsetDateTime values here. A null end tag, left after the
                // row was switched off, makes this cast throw.
                val endDate = binding.textTimerEditEndDate.tag as OffsetDateTime
                val startDate = binding.textTimerEditTargetDate.tag as OffsetDateTime
                picker.show(endDate, startDate, EndDatePickedListener(fragment, binding, context))
            }
        }
    }
}
