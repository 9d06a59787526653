package unnamed

import androidx.activity.OnBackPressedCallback
import com.dornenex.toxx.app.work.WorkActivity

/** Back in the work editor (outside its edit page): the same as its exit button, WorkActivity.closeAction. */
class BackPressedHandler(private val activity: WorkActivity) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.closeAction()
    }
}
