/*
 * Copies the sticker the note sticker view is handling and places the copy, selected, a STEP right
 * of and below it. Kind 0 copies an image sticker's drawable, content tag, tint, alpha and flip at
 * once. Kind 1 rebuilds a text sticker from its text item in a lifecycle-scoped coroutine. A kind
 * that does not match the sticker's type does nothing.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.dornenex.toxx.R
import com.dornenex.toxx.app.note.NoteActivity
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.TextSticker
import kotlinx.coroutines.launch

/**
 * The note editor's duplicate icon (the Runnable StickerActionListener's kind 1 runs): a copy of the handled
 * sticker, kind 0 an image, kind 1 a text, at the same size and angle, a step right of and below it, and handled.
 */
class DuplicateStickerListener(private val activity: NoteActivity, private val kind: Int) : Runnable {

    override fun run() {
        val stickerView = activity.binding.viewWorkSticker
        val sticker = stickerView.handlingSticker ?: return
        val center = sticker.getMappedCenterPoint()
        // Positions are fractions of the view size: a centre at x 200 in a 1000-wide view gives
        // 0.2 + 0.05 = 0.25.
        val x = center.x / stickerView.width + STEP
        val y = center.y / stickerView.height + activity.toHeightRatio(STEP)
        val widthRatio = sticker.getCurrentWidth() / stickerView.width
        if (kind == 0 && sticker is DrawableSticker) {
            // mutate keeps the copy's tint and alpha changes out of the drawable state the
            // original shares. A drawable without a constant state throws here.
            val copy = DrawableSticker(sticker.drawable.constantState!!.newDrawable().mutate())
            copy.setTag(R.id.tag_note_sticker_content, sticker.getTag(R.id.tag_note_sticker_content))
            copy.tintable = sticker.tintable
            // A tint of 0 counts as no tint and is not copied.
            if (sticker.tint != 0) copy.setColor(sticker.tint)
            copy.setAlpha(sticker.drawable.alpha)
            val aspectRatio = sticker.getCurrentWidth() / sticker.getCurrentHeight()
            stickerView.placeSticker(
                copy, x, y, sticker.getCurrentAngle(), widthRatio, aspectRatio,
                hflip = sticker.isFlippedHorizontally, select = true
            )
        } else if (kind == 1 && sticker is TextSticker) {
            val layer = with(activity) { sticker.toTextItem() }
            activity.lifecycleScope.launch {
                val copy = activity.applyTextLayer(TextSticker(activity), layer)
                stickerView.placeSticker(copy, x, y, layer.rotation, widthRatio, select = true)
            }
        }
    }

    private companion object {
        const val STEP = 0.05f
    }
}
