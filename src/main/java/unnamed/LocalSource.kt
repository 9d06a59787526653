package unnamed

/** Cleared by InvalidateCache and GoProInvalidateCache; the mood repository (MoodRepoImpl, which calls its interface MoodRepository). */
interface LocalSource {
    suspend fun invalidateCache()
}
