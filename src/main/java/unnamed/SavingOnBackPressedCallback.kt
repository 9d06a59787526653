package unnamed

import androidx.activity.OnBackPressedCallback
import com.dornenex.toxx.app.work.WorkActivity

/**
 * Back while the work editor's edit page is open (WorkActivity.setEditMode enables it): leaves the edit page.
 * The save button hands it to the page capture (ActionClickListener2 kind 2, WorkBackgroundCapture).
 */
class SavingOnBackPressedCallback(private val activity: WorkActivity) : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        activity.setEditMode(this, false)
    }
}
