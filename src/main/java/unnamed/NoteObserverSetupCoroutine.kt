/*
 * After a 500 ms delay, observes the view model's pages LiveData and, for each note received,
 * notifies the view model and launches a sticker restore job.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.dornenex.toxx.app.note.NoteActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun NoteActivity.setupNoteObserver() {
    delay(500)

    // Clearing earlier observers first keeps repeated calls from stacking duplicate handlers.
    viewModel.pagesLiveData.removeObservers(this)
    observeFlow(viewModel.pagesLiveData) { note ->
        viewModel.onNoteReceived()
        lifecycleScope.launch {
            StickerRestoreJob(this@setupNoteObserver, note).run(this)
        }
    }
}
