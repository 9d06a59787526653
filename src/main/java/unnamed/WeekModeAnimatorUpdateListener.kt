/*
 * Animator listener that sets the calendar view's height to each animated Int value, then passes
 * the animation fraction and week-mode flag to the calendar state.
 */
package unnamed

import android.animation.ValueAnimator
import com.dornenex.toxx.app.list.databinding.ListItemMoodCalendarBinding

class WeekModeAnimatorUpdateListener(
    val binding: ListItemMoodCalendarBinding,
    val owner: CalendarState,
    val isWeekMode: Boolean,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val calendarView= binding.calendar
        calendarView.layoutParams.apply {
            height = animation.animatedValue as Int
            // Reassigning layoutParams makes the view apply the new height.
            calendarView.layoutParams = this
        }

        owner.onHeightChange(animation.animatedFraction, isWeekMode)
    }

}
