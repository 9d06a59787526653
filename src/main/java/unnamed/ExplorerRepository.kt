package unnamed

interface ExplorerRepository {
    suspend fun invalidateCache()
}
