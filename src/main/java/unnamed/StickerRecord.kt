package unnamed

/**
 * A note sticker category (StickerCategoryAdapter's row, StickerView3's selected category, NoteViewModel.eventFlow): its
 * [id], the [name] the row shows, its lock and its [stickers] (the panel's sticker list).
 */
data class StickerRecord(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val productInfo: ProductInfo,
    @JvmField val stickers: List<NoteStickerEntity>
)
