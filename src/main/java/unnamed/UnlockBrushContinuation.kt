package unnamed

import kotlinx.coroutines.withContext

class UnlockBrushContinuation(private val viewModel: NoteViewModel, private val brush: NoteBrushEntity) {
    suspend operator fun invoke() {
        // Runs the worker on c70.c and suspends until it finishes.
        withContext(c70.c) {
            UnlockBrushWorker(viewModel, brush)()
        }
    }
}
