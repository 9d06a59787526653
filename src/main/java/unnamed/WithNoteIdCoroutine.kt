package unnamed

import kotlinx.coroutines.flow.first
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
        // isSplitting. Otherwise the note's own edit time is used.
        lastEditTime = if (id != 0L) {
            it.metaData.editTime
        } else if (!hasCacheNote.first()) {
            it.metaData.editTime
        } else {
            getCachedNoteId.first().also { isSplitting = true }
        }
        counterFlow.value = it.content.count
        setSetting(it.content.setting)
        pagesFlow.value = Event(it.content)
    }
}
