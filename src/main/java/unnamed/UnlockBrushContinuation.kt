package unnamed

import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers
class UnlockBrushContinuation(private val viewModel: NoteViewModel, private val brush: NoteBrushEntity) {
    suspend operator fun invoke() {
        // Runs the worker on Dispatchers.IO and suspends until it finishes.
        withContext(Dispatchers.IO) {
            UnlockBrushWorker(viewModel, brush)()
        }
    }
}
