package unnamed

interface FrameRepository {
    suspend fun invalidateCache()
}
