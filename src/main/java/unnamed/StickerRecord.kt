package unnamed

/**
 * A note sticker category (StickerCategoryAdapter's row, StickerView3's selected category): its [id],
 * the [name] the row shows and its lock.
 */
data class StickerRecord(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val productInfo: ProductInfo
)
