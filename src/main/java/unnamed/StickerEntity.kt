package unnamed

/**
 * A sticker of a sticker category: its id, thumb and image (the image's URL names its encrypted
 * archive, which loadSticker opens) and its lock; pendingId is the category it comes from.
 */
data class StickerEntity(
    @JvmField val id: Long,
    @JvmField val thumb: String,
    @JvmField val image: String,
    @JvmField val productInfo: ProductInfo
) {
    @JvmField var pendingId: Long = 0
}
