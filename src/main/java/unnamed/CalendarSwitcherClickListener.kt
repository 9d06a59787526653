package unnamed

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.dornenex.toxx.app.timer.edit.CalendarSwitcher

/**
 * A tap on the calendar switcher: the indicator moves to the other side and the mode flips between
 * 0 (Gregorian) and 1 (lunar). ClickHandler2's CalendarSwitcher case (code 16), moved here; that case calls it.
 */
class CalendarSwitcherClickListener(private val switcher: CalendarSwitcher) : View.OnClickListener {
    override fun onClick(view: View) {
        val transition = AutoTransition().apply {
            duration = 150L
        }
        // Animate the indicator moving to the other side
        TransitionManager.beginDelayedTransition(switcher, transition)
        // Toggles between mode 0 and mode 1; any mode other than 0 is treated as 1 and
        // switches back to 0.
        if (switcher.currentMode == 0) {
            (switcher.binding.layoutCalendarSwitcherIndicator.layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }.also {
                // Reassigning layoutParams is what makes the new gravity take effect.
                switcher.binding.layoutCalendarSwitcherIndicator.layoutParams = it
            }
            switcher.binding.textCalendarSwitcherGregorian.setAlpha(0.5f)
            switcher.binding.textCalendarSwitcherGregorian.isSelected = false
            switcher.binding.textCalendarSwitcherChinese.setAlpha(1f)
            switcher.binding.textCalendarSwitcherChinese.isSelected = true
            switcher.currentMode = 1
        } else {
            (switcher.binding.layoutCalendarSwitcherIndicator.layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }.also {
                switcher.binding.layoutCalendarSwitcherIndicator.layoutParams = it
            }
            switcher.binding.textCalendarSwitcherGregorian.setAlpha(1f)
            switcher.binding.textCalendarSwitcherGregorian.isSelected = true
            switcher.binding.textCalendarSwitcherChinese.setAlpha(0.5f)
            switcher.binding.textCalendarSwitcherChinese.isSelected = false
            switcher.currentMode = 0
        }
        // Listeners are told only after currentMode holds the new value.
        switcher.listener?.onModeChanged(switcher.currentMode)
    }
}
