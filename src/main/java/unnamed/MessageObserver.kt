package unnamed

import android.widget.Toast
import com.dornenex.toxx.app.work.WorkActivity

/** The work editor's errors (WorkViewModel.errorEvents) are shown as a message. */
class MessageObserver(private val activity: WorkActivity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Toast.makeText(activity, BitmapUtils.getErrorMessage(activity, error), Toast.LENGTH_SHORT).show()
    }
}
