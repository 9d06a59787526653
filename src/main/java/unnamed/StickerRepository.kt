package unnamed

/**
 * Sticker categories and their stickers' archives, the used stickers, the sticker shop (its top,
 * its items by category, the ones in use and checked). Cleared by InvalidateCache and
 * GoProInvalidateCache; StickerRepoImpl implements it.
 */
interface StickerRepository {
    suspend fun invalidateCache()

    suspend fun getStickerShopTop(): DataResult<WorkStickerShopContent>

    suspend fun invalidateStickerCache()

    suspend fun loadSticker(request: StickerEntity): DataResult<ImageSource.EncryptedZippedImage>

    suspend fun getHistoryStickers(): List<StickerEntity>

    suspend fun saveHistoryStickers(list: List<StickerEntity>)

    suspend fun getStickerCategory(id: Long): DataResult<StickerCategory?>

    suspend fun deleteStickerCategory(id: Long)

    suspend fun saveUsingStickerShopIds(list: List<Long>)

    fun getStickerShopItemPagedEntity(query: QueryParams, id: Long): PagedEntity<WorkStickerShopItem>

    fun getStickerCategorySource(query: QueryParams): PagedEntity<StickerCategory>

    suspend fun getUsingStickerShopIds(): List<Long>

    suspend fun markStickerShopItemAsChecked(id: Long)

    /** A sticker package unlocked (by an ad): kept unlocked in the shop's cache. */
    suspend fun purchaseSticker(id: Long)
}
