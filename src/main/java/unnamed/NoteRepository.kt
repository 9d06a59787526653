package unnamed

/** Cleared by InvalidateCache and GoProInvalidateCache; the note resources repository. */
interface NoteRepository {
    suspend fun invalidateCache()
}
