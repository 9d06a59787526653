/*
 * Loads a frame by id on the IO dispatcher, fetches its detail and publishes the background
 * setting and layers as note content; failures are posted to errorFlow as events.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NoteViewModel.withInitialFrameId(initialFrameId: Long) {
    // A missing frame posts an IllegalStateException event and returns early, so no detail is
    // fetched.
    val frame = withContext(Dispatchers.IO) { repo.getFrame(initialFrameId) }
        ?: return errorFlow.postValue(Event(IllegalStateException("Unable to find the frame")))

    val frameDetailResult = withContext(Dispatchers.IO) {
        repo.getFrameDetail(frame)
    }
    if (frameDetailResult is DataResult.Success) {
        val frameWithDetail = frameDetailResult.data
        val setting = frameWithDetail.background
        setSetting(setting)
        pagesFlow.postValue(
            Event(
                NoteContent(
                    setting,
                    frameWithDetail.layers.map { layer ->
                        if (layer is NoteLayer.NoteTextLayer) {
                            // Text layers are split into pages by the companion helper; other
                            // layers pass through unchanged.
                            NoteViewModel.splitPages(this, layer)
                        } else {
                            layer
                        }
                    },
                    0
                )
            )
        )
    } else if (frameDetailResult is DataResult.Failure) {
        // A result that is neither Success nor Failure posts nothing.
        errorFlow.postValue(Event(frameDetailResult.exception))
    }
}
