package unnamed

interface LocalSource {
    suspend fun invalidateCache()
}
