package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun unlockFrame(viewModel: NoteFrameListViewModel, frame: NoteFrameEntity) {
    // The repository unlock runs on the IO dispatcher, and the caller suspends until it completes.
    withContext(Dispatchers.IO) {
        viewModel.repository.unlock(frame.id)
    }
}
