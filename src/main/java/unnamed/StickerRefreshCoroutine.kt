package unnamed

import com.dornenex.toxx.app.note.NoteActivity

class StickerRefreshCoroutine(private val activity: NoteActivity, private val params: NoteLayer.NoteTextLayer) {
    suspend operator fun invoke() {
        val currentItem = activity.binding.stickerParentView.currentHandlingItem
        val sticker = currentItem?.sticker
        // A text sticker already being handled is restyled in place; otherwise a new text sticker
        // is styled and placed.
        if (sticker is TextSticker) {
            // prepareUpdate runs before the style changes, and invalidate and refreshBounds after,
            // so the item redraws with the restyled sticker.
            currentItem?.prepareUpdate()
            activity.applyTextStyle(sticker, params)
            currentItem?.invalidate()
            currentItem?.refreshBounds()
            activity.viewModel.postEvent(NoteAction.NoteEvent.Error)
        } else {
            val stickerParentView = activity.binding.stickerParentView
            // applyTextStyle hands back the styled sticker, which is the one placed
            val textSticker = activity.applyTextStyle(TextSticker(activity), params)
            val runningAnimationProgress = activity.computeScrollProgress()
            stickerParentView.placeSticker(textSticker, 0.5f, runningAnimationProgress, params.rotation, params.bounds.width(), 1f)
        }
    }
}
