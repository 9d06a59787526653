/*
 * Frames a calendar height animation started by CalendarState.updateCalendar. At the start it pins
 * the height to the old pixel value. At the end it restores WRAP_CONTENT, applies the week or
 * month configuration, scrolls to the date, clears state.animator and reports false through
 * onWeekModeChange. A cancel only clears the animator and reports false. The caller passes the
 * same binding as both binding and heightBinding.
 */
package unnamed

import android.animation.Animator
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams

import com.dornenex.toxx.app.list.databinding.ListItemMoodCalendarBinding
import java.time.LocalDate

class HeightAnimatorListener(
    private val binding: ListItemMoodCalendarBinding,
    private val date: LocalDate,
    private val state: CalendarState,
    private val heightBinding: ListItemMoodCalendarBinding,
    private val height: Int
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

        // A fixed pixel height replaces WRAP_CONTENT, so the animation starts from the measured
        // size.
        heightBinding.calendar.updateLayoutParams {
            this.height = this@HeightAnimatorListener.height
        }
    }

    override fun onAnimationEnd(animation: Animator) {

        binding.calendar.updateLayoutParams {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // The row configuration changes only after the height has settled.
        CalendarState.applyWeekMode(
            state = state,
            binding = binding
        )
        binding.calendar.scrollToDate(date)
        state.animator = null
        state.onWeekModeChange(false)
    }

    override fun onAnimationCancel(animation: Animator) {

        state.animator = null
        state.onWeekModeChange(false)
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Nothing to do here
    }
}
