package unnamed

interface TimerStyleRepo {
    suspend fun invalidateCache()
}
