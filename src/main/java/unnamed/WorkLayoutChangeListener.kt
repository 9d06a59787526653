/*
 * Keeps the work background's height at the editor height plus the extra top and bottom space,
 * never below minHeight, and recomputes it on every layout change of the view it is attached to.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.chinalwb.are.AREditText
import com.dornenex.toxx.app.work.WorkActivity

class WorkLayoutChangeListener(
    private val activity: WorkActivity,
    private val contentEditor: AREditText,
    private val extraTop: Float,
    private val extraBottom: Float,
    private val minHeight: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        activity.binding.layoutWorkBackground.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The Float sum is truncated, not rounded: for example, editor 300 with extras 16.5
            // and 20 gives 336; with minHeight 400 the branch below picks 400.
            val height = (contentEditor.height + extraTop + extraBottom).toInt()
            this.height = if (height >= minHeight) {
                height
            } else {
                minHeight
            }
        }
    }
}
