/*
 * A suspend function object that applies a text layer's settings to the sticker view. If the item
 * being handled holds a TextSticker, it restyles that sticker in place and posts an event.
 * Otherwise it styles a fresh TextSticker and places it in the sticker view.
 */
package unnamed

import com.dornenex.toxx.app.note.NoteActivity
import com.xiaopo.flying.sticker.TextSticker
import kotlinx.coroutines.CoroutineScope

class StickerRefreshCoroutine(private val activity: NoteActivity, private val params: NoteLayer.NoteTextLayer, private val marker: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentItem = activity.binding.viewWorkSticker.currentHandlingItem
        val sticker = currentItem?.sticker
        // The smart cast also proves currentItem is non-null, so the safe calls below always run.
        if (sticker is TextSticker) {
            currentItem?.refreshTextStyle()
            activity.applyTextLayer(sticker, params)
            currentItem?.invalidate()
            currentItem?.dispatchTextStyleChange()
            activity.viewModel.postEvent(NoteViewModel.NoteEvent.Error)
        } else {
            val stickerParentView = activity.binding.viewWorkSticker
            // applyTextStyle hands back the styled sticker, which is the one placed
            val textSticker = activity.applyTextLayer(TextSticker(activity), params)
            val runningAnimationProgress = activity.getScrollCenterRatio()
            stickerParentView.placeSticker(textSticker, 0.5f, runningAnimationProgress, params.rotation, params.rect.width(), 1f)
        }
    }
}
