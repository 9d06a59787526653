package unnamed

import android.graphics.Bitmap

/**
 * The user's notes, each a folder under filesDir (NoteCacheImpl); the note left unsaved in the
 * editor is the draft folder, id 0.
 */
interface NoteCache {
    /** The cached note's id; null when no note is cached. */
    suspend fun getCachedNoteId(): Long?

    suspend fun cacheNote(noteId: Long, content: NoteContent)

    suspend fun loadNote(noteId: Long): Diary?

    suspend fun loadNoteState(noteId: Long): NoteEntity?

    suspend fun cacheNoteWithPreview(noteId: Long, content: NoteContent, preview: Bitmap?): DataResult<NoteEntity>

    suspend fun saveNewNote(content: NoteContent, preview: Bitmap?, categoryId: Long): DataResult<NoteEntity>

    suspend fun updateNoteTimestamps(noteId: Long, timestamp: Long)

    suspend fun clearCachedNote(deleteFiles: Boolean)

    suspend fun loadAllNotes(): List<Diary>

    suspend fun updateDiaryFlag(noteId: Long, isFavorite: Boolean)

    suspend fun deleteNoteDir(noteId: Long)
}
