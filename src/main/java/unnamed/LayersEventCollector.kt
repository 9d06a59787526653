package unnamed

import androidx.lifecycle.lifecycleScope
import com.dornenex.toxx.app.note.NoteActivity
import kotlinx.coroutines.launch

/** NoteActivity's loaded content (pagesLiveData): its layers are rebuilt as stickers by StickerRestoreJob. */
class LayersEventCollector(private val activity: NoteActivity) : (NoteContent) -> Unit {
    override fun invoke(content: NoteContent) {
        activity.lifecycleScope.launch { StickerRestoreJob(activity, content).run(this) }
    }
}
