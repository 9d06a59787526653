package unnamed

import kotlinx.coroutines.withContext

suspend fun withNoteId(viewModel: NoteViewModel, id: Long) {
    // A missing note publishes an error event and returns before any state is changed.
    val it = withContext(viewModel.getNote.coroutineContext) {
        viewModel.getNote(id)
    } ?: run {
        viewModel.errorFlow.value = Event(IllegalStateException("Unable to find the note"))
        return
    }

    viewModel.run {
        // A new note (id 0) with a cached note takes the cached id from getCachedNoteId and sets
        // isSplitting. Otherwise the note's own id (its creation time) is used.
        lastEditTime = if (id != 0L) {
            it.metaData.id
        } else if (!hasCacheNote()) {
            it.metaData.id
        } else {
            getCachedNoteId().also { isSplitting = true }
        }
        counterFlow.value = it.content.pages
        setSetting(it.content.background)
        pagesFlow.value = Event(it.content)
    }
}
