package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.dornenex.toxx.app.work.WorkActivity

/** While a text area of the work page is touched, the page does not jump to bring the cursor into view. */
class EditorTouchListener(private val activity: WorkActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        activity.binding.scrollWork.disableScroll = event.actionMasked == MotionEvent.ACTION_DOWN ||
            event.actionMasked == MotionEvent.ACTION_MOVE
        return false
    }
}
