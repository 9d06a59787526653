package unnamed

/** Cleared by InvalidateCache and GoProInvalidateCache; FrameRepoImpl implements it. */
interface FrameRepository {
    suspend fun invalidateCache()
}
