package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun useFrame(viewModel: NoteFrameListViewModel, frame: NoteFrameEntity) {
    // The repository load runs on the IO dispatcher.
    val result = withContext(Dispatchers.IO) {
        viewModel.repository.loadFrame(frame)
    }

    // On success, report the frame that was applied
    val mapped = when (result) {
        is LoadResult.Success -> LoadResult.Success(frame)
        is LoadResult.Failure -> result
    }
    viewModel.stateSource.value = Event(mapped)

    // Cleared only after the state is posted, so a new request is not started while the result is
    // still being published.
    viewModel.pendingJob = null
}
