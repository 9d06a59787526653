package unnamed

/**
 * The user's notes, each a folder under filesDir (NoteCacheImpl); the note left unsaved in the
 * editor is the draft folder, id 0.
 */
interface NoteCache {
    /** The cached note's id; null when no note is cached. */
    suspend fun getCachedNoteId(): Long?

    suspend fun loadNote(noteId: Long): Diary?

    suspend fun updateNoteTimestamps(noteId: Long, timestamp: Long)

    suspend fun clearCachedNote(deleteFiles: Boolean)

    suspend fun loadAllNotes(): List<Diary>

    suspend fun updateDiaryFlag(noteId: Long, isFavorite: Boolean)

    suspend fun deleteNoteDir(noteId: Long)
}
