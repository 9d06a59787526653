/*
 * Defers a frame-template apply to the activity's coroutine scope, with the chosen bitmap and the
 * success and error callbacks passed through.
 */
package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.dornenex.toxx.app.work.FrameDetailApplyCoroutine
import com.dornenex.toxx.app.work.WorkActivity
import kotlinx.coroutines.launch

/** Lays the page out on a frame's loaded background (WorkActivity.loadBackgroundImage), one layout at a time. */
class ApplyTemplateRunnable(
    private val activity: WorkActivity,
    private val template: FrameDetail,
    private val bitmap: Bitmap,
    private val checkLength: Boolean,
    private val discardContent: Boolean,
    private val onSuccess: (() -> Unit)?,
    private val onError: ((Throwable) -> Unit)?
) : Runnable {
    override fun run() {
        // run only starts the coroutine and returns at once. lifecycleScope runs it on the main
        // thread and cancels it when the activity is destroyed, so the callbacks may never fire.
        activity.lifecycleScope.launch {
            FrameDetailApplyCoroutine(activity, template, bitmap, checkLength, discardContent, onSuccess, onError)
        }
    }
}
