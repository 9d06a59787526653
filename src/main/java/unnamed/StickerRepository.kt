package unnamed

interface StickerRepository {
    suspend fun invalidateCache()
}
