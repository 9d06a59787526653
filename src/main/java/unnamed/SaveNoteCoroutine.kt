/*
 * Updates the note when lastEditTime is set, otherwise creates it, then publishes the result as an
 * Event on saveFlow.
 */
package unnamed

import android.graphics.Bitmap

suspend fun NoteViewModel.saveNote(
    snapshot: Bitmap,
    content: NoteContent
) {
    // A non-zero edit time means an existing note is being updated.
    val result = if (lastEditTime != 0L) {
        // lastEditTime is passed as the note id.
        updateNote(
            UpdateNote.Params(
                id = lastEditTime,
                content = content,
                screenshot = snapshot
            )
        )
    } else {
        val result = createNote(
            CreateNote.Params(
                content = content,
                screenshot = snapshot,
                categoryId = categoryId
            )
        )
        // The bonus task is posted only after a successful create, never after an update.
        if (result is DataResult.Success) {
            tryToPostBonusTask(3)
        }
        result
    }

    // Failures are published too.
    saveFlow.value = Event(result)
}
