/*
 * Rebuilds a note's stickers from its stored layers inside the sticker work view. The view is
 * hidden while text layers become text stickers and image layers become drawable stickers. Each
 * sticker is placed by the layer's center, rotation, width and aspect ratio, unselected and
 * outside history. Afterwards the view is shown and enabled, and the click-blocking overlay is
 * removed.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.dornenex.toxx.R
import com.dornenex.toxx.app.note.NoteActivity
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.TextSticker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class StickerRestoreJob(
    private val noteActivity: NoteActivity,
    private val loader: NoteContent
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        val contentLayout = noteActivity.binding.viewWorkSticker
        // Hidden while the stickers are being restored
        contentLayout.visibility = View.INVISIBLE
        loader.layers.forEach { layer ->
            if (layer is NoteLayer.NoteTextLayer) {
                val newSticker = TextSticker(noteActivity)
                val textSticker = noteActivity.applyTextLayer(newSticker, layer)
                val xRatio: Float
                val yRatio: Float
                val widthRatio: Float
                with(noteActivity.binding) {
                    val contentWidth = viewWorkSticker.width
                    val contentHeight = viewWorkSticker.height
                    // Pixel aspect ratio of the layer: a rect 0.5 wide and 0.25 tall in a 1000×500
                    // view gives 500 / 125 = 4; a view not yet laid out has width 0 and gives 0.
                    widthRatio = (layer.rect.width() * contentWidth.toFloat()) /
                            (layer.rect.height() * contentHeight.toFloat())
                    xRatio = layer.rect.centerX()
                    yRatio = layer.rect.centerY()
                }
                contentLayout.placeSticker(
                    textSticker,
                    xRatio,
                    yRatio,
                    layer.rotation,
                    layer.rect.width(),
                    widthRatio,
                    select = false,
                    skipHistory = true
                )
            } else if (layer is NoteLayer.NoteImageLayer) {
                // An image whose bitmap can't be loaded is skipped, and the loop goes on with the
                // next layer.
                val bitmap = noteActivity.loadBitmap(layer.source) ?: return@forEach
                val drawable = BitmapDrawable(noteActivity.resources, bitmap)
                val drawableSticker = DrawableSticker(drawable)
                drawableSticker.setTag(R.id.tag_note_sticker_content, layer.source)

                val content = drawableSticker.drawable
                // Scales the layer alpha by 255 and truncates, so 0.5 gives 127.
                content.alpha = (layer.alpha * 255).toInt()
                drawableSticker.tintable = layer.tintable
                // A tint of 0 leaves the sticker's color unchanged.
                if (layer.tint != 0) drawableSticker.setColor(layer.tint)

                val xRatio: Float
                val yRatio: Float
                val widthRatio: Float
                with(noteActivity.binding) {
                    val contentWidth = viewWorkSticker.width
                    val contentHeight = viewWorkSticker.height
                    widthRatio = (layer.rect.width() * contentWidth.toFloat()) /
                            (layer.rect.height() * contentHeight.toFloat())
                    xRatio = layer.rect.centerX()
                    yRatio = layer.rect.centerY()
                }

                contentLayout.placeSticker(
                    drawableSticker,
                    xRatio,
                    yRatio,
                    layer.rotation,
                    layer.rect.width(),
                    widthRatio,
                    hflip = layer.horizontallyFlipped,
                    select = false,
                    skipHistory = true
                )
            }
            // Cancellation is checked after each layer; if it throws, the lines below never run,
            // so the view stays invisible and the overlay stays up.
            coroutineScope.ensureActive(
            )
        }
        contentLayout.visibility = View.VISIBLE
        noteActivity.binding.viewWorkSticker.isEnabled = true
        noteActivity.binding.viewBlockingClicks.visibility = View.GONE
    }
}
