package unnamed

import com.dornenex.toxx.app.note.NoteActivity

/** NoteActivity's save button follows the view model's saveEnabled. */
class SaveEnabledCollector(private val activity: NoteActivity) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        activity.binding.btnSave.isEnabled = enabled
    }
}
