/*
 * Loads a sticker image from its encrypted zipped source and places it, selected, on the note's
 * sticker view. Each placement is offset from earlier stickers by a position the view model keeps
 * and advances.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import com.dornenex.toxx.R
import com.dornenex.toxx.app.note.NoteActivity
import com.xiaopo.flying.note.StickerParentView
import com.xiaopo.flying.sticker.DrawableSticker
import kotlinx.coroutines.CoroutineScope

/** NoteFruitHandler's launch of [runNoteSticker]: a used sticker placed on the note. */
class NoteStickerCoroutine(
    private val activity: NoteActivity,
    private val source: ImageSource.EncryptedZippedImage,
    private val sticker: NoteStickerEntity,
    private val marker: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runNoteSticker(activity, source, sticker)
}

internal suspend fun runNoteSticker(activity: NoteActivity, source: ImageSource.EncryptedZippedImage, sticker: NoteStickerEntity) {
    // A null bitmap ends the call before anything is placed and before the offset advances.
    val bitmap = activity.loadBitmap(source) ?: return
    val drawable = BitmapDrawable(activity.resources, bitmap)

    val binding = activity.binding
    val stickerView: StickerParentView = binding.viewWorkSticker
    val listener = DrawableSticker(drawable)
    // Both tags let later code read the source and the sticker entity back from the placed
    // sticker.
    listener.apply {
        setTag(R.id.tag_note_sticker_content, source)
        tintable = sticker.tintable
        setTag(R.id.tag_note_sticker, sticker)
    }

    stickerView.placeSticker(
            listener,
            activity.viewModel.stickerPosition + 0.5f,
            activity.getScrollCenterRatio() + activity.toHeightRatio(activity.viewModel.stickerPosition),
            select = true
    )

    // Each placement moves the next sticker 0.05 further. From stickerPosition 0.1, x is 0.6, and
    // the next sticker gets x 0.65.
    activity.viewModel.stickerPosition += 0.05f
}
