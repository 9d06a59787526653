/*
 * Turns sticker callbacks from two StickerParentView listener types into flags on the current
 * activity's view model. changed() marks unsaved work through whichever of the two as? casts
 * matches the activity; for any other activity both casts give null and nothing happens. Selecting
 * and deselecting a sticker only toggle the work view model's isBusyTrigger and do not count as a
 * change.
 */
package unnamed

import com.dornenex.toxx.app.base.ui.BaseActivity
import com.dornenex.toxx.app.note.NoteActivity
import com.dornenex.toxx.app.work.WorkActivity
import com.xiaopo.flying.sticker.StickerParentView
import com.xiaopo.flying.sticker.Sticker

/**
 * Both editors' stickers: adding, moving, zooming, flipping or deleting one is an unsaved change; while one is
 * selected the work editor's sticker panel shows its layer buttons (isBusyTrigger, LayerButtonsUpdater).
 */
class StickerOperationListener(private val activity: BaseActivity) : StickerParentView.StickerOperationAdapter(),
    com.xiaopo.flying.note.StickerParentView.OnStickerOperationListener {
    private fun changed() {
        (activity as? WorkActivity)?.viewModel?.hasChanges = true
        (activity as? NoteActivity)?.viewModel?.isEdited = true
    }

    override fun onStickerAdded(sticker: Sticker) = changed()
    /**
     * A delete both marks a change and sets isBusyTrigger to false, as a deselect does.
     */
    override fun onStickerDeleted(sticker: Sticker) {
        changed()
        (activity as? WorkActivity)?.viewModel?.isBusyTrigger?.value = false
    }
    override fun onStickerRemoved(sticker: Sticker) = changed()
    /**
     * Only the work editor reacts here; a selection alone leaves the unsaved-change flags
     * untouched.
     */
    override fun onStickerSelected(sticker: Sticker) {
        (activity as? WorkActivity)?.viewModel?.isBusyTrigger?.value = true
    }
    override fun onStickerDeselected(sticker: Sticker) {
        (activity as? WorkActivity)?.viewModel?.isBusyTrigger?.value = false
    }
    override fun onStickerDragFinished(sticker: Sticker) = changed()
    override fun onStickerFlipped(sticker: Sticker) = changed()
    override fun onStickerRotated(sticker: Sticker) = changed()
    override fun onStickerZoomFinished(sticker: Sticker) = changed()
}
