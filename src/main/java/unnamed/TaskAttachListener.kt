/*
 * Listens for detach only: it first unhooks itself from the task view, then removes the observer
 * from the fragment view model's taskState, so a later reattach brings back neither of them.
 */
package unnamed

import android.view.View
import com.dornenex.toxx.app.bonus.BonusFragment
import com.dornenex.toxx.app.bonus.BonusTaskView

/** Once the task view leaves the window, its task-state observer goes. */
class TaskAttachListener(
    private val view: BonusTaskView,
    private val fragment: BonusFragment,
    private val observer: DispatchConsumer,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        fragment.viewModel.taskState.removeObserver(observer)
    }
}
