package unnamed

/** A sticker package of a sticker-shop category: its id, name, preview, lock, whether it is new to the user, and its stickers. */
data class WorkStickerShopItem(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val previewUrl: String,
    @JvmField val isNew: Boolean,
    @JvmField val product: ProductInfo,
    @JvmField val stickers: List<StickerEntity> = emptyList()
)
