package unnamed

/** Cleared by InvalidateCache and GoProInvalidateCache; TimerStyleRepoImpl implements it. */
interface TimerStyleRepo {
    suspend fun invalidateCache()
}
