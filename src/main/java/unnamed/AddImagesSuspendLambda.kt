/*
 * Decodes picked image URIs to bitmaps on the IO dispatcher and adds each one to the note's
 * sticker view, offsetting every next one so they cascade; a URI whose load throws is logged and
 * skipped.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import com.bumptech.glide.Glide
import com.dornenex.toxx.R
import com.dornenex.toxx.app.note.NoteActivity
import com.xiaopo.flying.sticker.DrawableSticker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NoteActivity.addImages(uris: List<Uri>) {
    val context = this
    val metrics = resources.displayMetrics
    // Glide's override uses this for both width and height, which bounds the bitmap size in either
    // orientation.
    val shortestSide = metrics.heightPixels.coerceAtMost(metrics.widthPixels)
    for ((index, uri) in uris.withIndex()) {
        val bitmap = try {
            withContext(Dispatchers.IO) {
                requestWithRetry {
                    Glide.with(context).asBitmap().load(uri).override(shortestSide).submit()
                        .get()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: continue
        val sticker =
            DrawableSticker(BitmapDrawable(resources, bitmap)).apply {
                setTag(R.id.tag_note_sticker_content, ImageSource.BitmapImage(bitmap))
            }
        // Each image steps 0.05 to the right, so index 2 gives x = 0.6, and only the last image is
        // selected.
        val x = 0.5f + index * 0.05f
        val y = toHeightRatio(0.05f * index) + getScrollCenterRatio()
        binding.viewWorkSticker.placeSticker(
            sticker,
            x,
            y,
            rotation = 0f,
            select = index == uris.lastIndex
        )
    }
}
