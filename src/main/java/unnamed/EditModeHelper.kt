package unnamed

import com.dornenex.toxx.app.work.WorkActivity

/** While the work editor's edit page is open its stickers stay where they are: the sticker view takes no touches. */
class EditModeHelper(private val activity: WorkActivity) {
    fun start() {
        activity.binding.viewWorkSticker.isEnabled = false
    }

    fun stop() {
        activity.binding.viewWorkSticker.isEnabled = true
    }
}
