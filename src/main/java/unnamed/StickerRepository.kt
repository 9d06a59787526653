package unnamed

/** Cleared by InvalidateCache and GoProInvalidateCache; StickerRepoImpl implements it. */
interface StickerRepository {
    suspend fun invalidateCache()
}
