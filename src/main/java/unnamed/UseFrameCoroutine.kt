package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A tapped free note frame (EntityClickHandler): it is loaded, then the frame list opens the note editor with it. */
class UseFrameCoroutine(
    private val viewModel: TimerListViewModel2,
    private val frame: NoteFrameEntity,
    private val marker: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = useFrame(viewModel, frame)
}

suspend fun useFrame(viewModel: TimerListViewModel2, frame: NoteFrameEntity) {
    // The repository load runs on the IO dispatcher.
    val result = withContext(Dispatchers.IO) {
        viewModel.repository.loadFrame(frame)
    }

    // On success, report the frame that was applied
    val mapped = when (result) {
        is DataResult.Success -> DataResult.Success(frame)
        is DataResult.Failure -> result
    }
    viewModel.stateSource.value = Event(mapped)

    // Cleared only after the state is posted, so a new request is not started while the result is
    // still being published.
    viewModel.pendingJob = null
}
