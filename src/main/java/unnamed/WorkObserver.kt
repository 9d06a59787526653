package unnamed

import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import com.dornenex.toxx.app.work.WorkActivity

/**
 * The work editor's observers by kind: 0 the keyboard shows (the text toolbar above it) or hides (the panels
 * again), 1 the bar height above the keyboard (the page scrolls clear of it), 2 the opened diary was deleted
 * (the editor closes).
 */
class WorkObserver(private val activity: WorkActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val binding = activity.binding
        when (kind) {
            0 -> {
                val visible = value == true
                binding.toolbarWork.isVisible = visible
                binding.viewWorkFragmentContainer.isVisible = !visible
            }
            1 -> binding.scrollWork.updatePadding(bottom = value as Int)
            else -> if (value == true) activity.finish()
        }
    }
}
