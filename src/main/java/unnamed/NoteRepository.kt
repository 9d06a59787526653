package unnamed

interface NoteRepository {
    suspend fun invalidateCache()
}
