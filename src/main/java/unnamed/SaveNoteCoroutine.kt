package unnamed

import android.graphics.Bitmap

/**
 * Updates an existing note or creates a new one, then publishes the outcome to saveFlow.
 */
private suspend fun NoteViewModel.saveNote(
    snapshot: Bitmap,
    content: NoteContent
) {
    // A non-zero edit time means an existing note is being updated.
    val result = if (lastEditTime != 0L) {
        updateNote(
            UpdateNoteParams(
                updateTime = lastEditTime,
                content = content,
                snapshot = snapshot
            )
        )
    } else {
        val result = createNote(
            CreateNoteParams(
                content = content,
                snapshot = snapshot,
                fromCacheCreateTime = lastCacheTime
            )
        )
        // Only a successful creation posts the bonus task. Updates and failed creations never do.
        if (result is Success) {
            tryToPostBonusTask(3)
        }
        result
    }

    // Both branches publish their result, successful or not, as one event.
    saveFlow.value = Event(result)
}
