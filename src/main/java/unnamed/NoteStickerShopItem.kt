package unnamed

/**
 * A sticker pack of a note sticker shop category: [id] is its package id, [needCheckRp] marks it
 * new to the user until it is opened, [stickers] are the pack's stickers.
 */
data class NoteStickerShopItem(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val preview: String,
    @JvmField val borderColor: String,
    @JvmField val buttonColor: String,
    @JvmField val needCheckRp: Boolean,
    @JvmField val productInfo: ProductInfo,
    @JvmField val stickers: List<NoteStickerEntity>
)
