package unnamed

import android.graphics.drawable.Drawable
import com.dornenex.toxx.R
import com.dornenex.toxx.app.work.WorkActivity
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.Sticker

/**
 * The work editor's sticker duplicate (ActivityRunnable kind 1): the copy's picture, once loaded, goes onto the
 * page at [x], [y] (fractions of the page) with the original's angle, width and flips, and is selected.
 */
class StickerReplaceCallback(
    private val activity: WorkActivity,
    private val entity: StickerEntity,
    private val x: Float,
    private val y: Float,
    private val original: Sticker,
    private val content: ImageSource
) : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {
        val parent = activity.binding.viewWorkSticker
        val sticker = DrawableSticker(drawable)
        sticker.data = entity
        sticker.setTag(R.id.tag_sticker_image_content, content)
        parent.addSticker(
            sticker, x, y, original.currentAngle.toInt(), original.currentWidth / parent.width,
            original.isFlippedHorizontally, original.isFlippedVertically, true
        ) {}
        activity.viewModel.hasChanges = true
    }
}
