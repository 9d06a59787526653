package unnamed

import com.dornenex.toxx.app.work.WorkActivity
import com.xiaopo.flying.sticker.StickerParentView
import com.xiaopo.flying.sticker.Sticker

/**
 * The work page's stickers: adding, moving, zooming, flipping or deleting one is an unsaved change; while one is
 * selected the sticker panel shows its layer buttons (isBusyTrigger, LayerButtonsUpdater).
 */
class StickerOperationListener(private val activity: WorkActivity) : StickerParentView.StickerOperationAdapter() {
    private fun changed() {
        activity.viewModel.hasChanges = true
    }

    override fun onStickerAdded(sticker: Sticker) = changed()
    override fun onStickerDeleted(sticker: Sticker) {
        changed()
        activity.viewModel.isBusyTrigger.value = false
    }
    override fun onStickerSelected(sticker: Sticker) {
        activity.viewModel.isBusyTrigger.value = true
    }
    override fun onStickerDeselected(sticker: Sticker) {
        activity.viewModel.isBusyTrigger.value = false
    }
    override fun onStickerDragFinished(sticker: Sticker) = changed()
    override fun onStickerFlipped(sticker: Sticker) = changed()
    override fun onStickerRotated(sticker: Sticker) = changed()
    override fun onStickerZoomFinished(sticker: Sticker) = changed()
}
