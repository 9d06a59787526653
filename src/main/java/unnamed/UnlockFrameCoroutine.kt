package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** After a rewarded ad for a locked note frame (DeleteEntityAction): the frame is kept unlocked. */
class UnlockFrameCoroutine(
    private val viewModel: TimerListViewModel2,
    private val frame: NoteFrameEntity,
    private val marker: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = unlockFrame(viewModel, frame)
}

suspend fun unlockFrame(viewModel: TimerListViewModel2, frame: NoteFrameEntity) {
    // The repository unlock runs on the IO dispatcher, and the caller suspends until it completes.
    withContext(Dispatchers.IO) {
        viewModel.repository.unlock(frame.id)
    }
}
