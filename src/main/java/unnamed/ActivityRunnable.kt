package unnamed

import android.graphics.PointF
import android.util.SparseArray
import androidx.lifecycle.Lifecycle
import com.dornenex.toxx.R
import com.dornenex.toxx.app.work.WorkActivity
import com.xiaopo.flying.sticker.StickerParentView

class ActivityRunnable(
    @JvmField val activity: WorkActivity, @JvmField val mode: Int
) : Runnable {
    override fun run() {
        // Mode 0 shows the downloading dialog; any other mode reloads the image content of the
        // sticker being handled.
        when (mode) {
            0 -> activity.run {
                // The dialog is skipped once the activity is finishing or no longer resumed, so it
                // never opens over a window that may be gone.
                if (isFinishing || lifecycle.currentState < Lifecycle.State.RESUMED) {
                    return@run
                }
                loadingDialog = DialogBuilder(this, 0)
                    .apply {
                        params.cancelable = false
                        setContentLayout(R.layout.dialog_downloading_frame)
                    }
                    .show()
                    .apply {
                        // A transparent window background leaves only the layout's frame visible.
                        window?.setBackgroundDrawableResource(android.R.color.transparent)
                    }
            }

            else -> activity.run {
                val currentHandlingItem =
                    (requireBinding().stickerParent as StickerParentView).currentHandlingItem ?: return@run
                val sticker = currentHandlingItem.sticker
                if (sticker.tags == null) {
                    sticker.tags = SparseArray(2)
                }
                val content = sticker.tags.get(R.id.tag_sticker_image_content) as ImageContent
                val point: PointF = sticker.getCenterPoint()
                // The centre becomes a fraction of the parent size plus 0.03; e.g. x = 540 in a
                // width of 1080 gives 0.53.
                val x = point.x / (requireBinding().stickerParent as StickerParentView).width + .03f
                val y = point.y / (requireBinding().stickerParent as StickerParentView).height + .03f
                val entity = sticker.payload as StickerEntity
                val callback = StickerReplaceCallback(this, entity, x, y, sticker, content)
                UploadHelper.scopeOf(this).launch(
                    ImageContentLoadTask(this, content, callback, null)
                )
            }
        }
    }
}
