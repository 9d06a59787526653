package unnamed

/** Cleared by InvalidateCache and GoProInvalidateCache; ExplorerRepoImpl implements it. */
interface ExplorerRepository {
    suspend fun invalidateCache()
}
