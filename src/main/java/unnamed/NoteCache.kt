package unnamed

/** The note left unsaved in the editor, kept on the device. */
interface NoteCache {
    /** The cached note's id; null when no note is cached. */
    suspend fun getCachedNoteId(): Long?

    suspend fun clearCachedNote(deleteFiles: Boolean)
}
