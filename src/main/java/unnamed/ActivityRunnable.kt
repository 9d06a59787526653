/*
 * Runs one of two tasks on a WorkActivity, chosen by mode: 0 shows a non-cancelable downloading
 * dialog, and any other value starts reloading the image of the sticker currently being handled.
 */
package unnamed

import android.graphics.PointF
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import com.dornenex.toxx.R
import com.dornenex.toxx.app.work.WorkActivity
import com.xiaopo.flying.sticker.StickerParentView

class ActivityRunnable(
    @JvmField val activity: WorkActivity, @JvmField val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> activity.run {
                // A finishing or not yet resumed activity gets no dialog, since its screen is not
                // in the foreground.
                if (isFinishing || lifecycle.currentState < Lifecycle.State.RESUMED) {
                    return@run
                }
                progressHelper = AlertDialog.Builder(this, 0)
                    .apply {
                        setCancelable(false)
                        setView(R.layout.dialog_downloading_frame)
                    }
                    .show()
                    .apply {
                        // The transparent window background leaves only the
                        // dialog_downloading_frame layout visible.
                        window?.setBackgroundDrawableResource(android.R.color.transparent)
                    }
            }

            else -> activity.run {
                val currentHandlingItem =
                    (binding.viewWorkSticker as StickerParentView).currentHandlingItem ?: return@run
                val sticker = currentHandlingItem.sticker
                val content = sticker.getTag(R.id.tag_sticker_image_content) as ImageSource
                val point: PointF = sticker.getMappedCenterPoint()
                // The center becomes a fraction of the sticker view size plus 0.03; a center at
                // 540 in a 1080-wide view gives 0.5 + 0.03 = 0.53.
                val x = point.x / (binding.viewWorkSticker as StickerParentView).width + .03f
                val y = point.y / (binding.viewWorkSticker as StickerParentView).height + .03f
                val entity = sticker.data as StickerEntity
                val callback = StickerReplaceCallback(this, entity, x, y, sticker, content)
                loadStickerDrawable(content, callback)
            }
        }
    }
}
