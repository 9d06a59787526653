/*
 * Draws the editor's background and sticker views into one bitmap and passes it, with a save
 * entity built by the activity, to the view model's saveFrameDetail. Edit mode is switched on
 * first and switched off again only if the capture fails.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import com.dornenex.toxx.app.work.WorkActivity

class WorkBackgroundCapture(
    private val activity: WorkActivity,
    private val sticker: SavingOnBackPressedCallback
) {

    /** Runs the capture once the editor is started (the save button, ActionClickListener2 kind 2). */
    fun launch() = activity.lifecycleScope.launchWhenStarted { invoke() }

    suspend operator fun invoke() {
        activity.setEditMode(sticker, true)
        // Suspends until the background view lays out again or the timeout passes, so the capture
        // comes after the edit-mode switch.
        activity.binding.layoutWorkBackground.awaitNextLayoutWithTimeout()

        val bitmap = try {
            val backgroundBitmap = activity.binding.layoutWorkBackground.drawToBitmap()
            val canvas = Canvas(backgroundBitmap)
            val stickerBitmap = activity.binding.viewWorkSticker.drawToBitmap()
            val paint = Paint().apply {
                isAntiAlias = true
                isFilterBitmap = true
            }
            // The sticker is drawn at 0,0 onto the background's own bitmap, so it lines up only
            // when both views share a top-left corner.
            canvas.drawBitmap(stickerBitmap, 0f, 0f, paint)
            backgroundBitmap
        } catch (e: Exception) {
            CrashLogger.error(e)
            CommonUtils.showErrorToast(activity.binding.root, e)
            activity.setEditMode(sticker, false)
            // Nothing is saved after a failure.
            return
        }

        val (frameDetail, lastTime) = activity.buildSaveEntity(true)
        activity.viewModel.saveFrameDetail(frameDetail, bitmap, lastTime)
    }
}
