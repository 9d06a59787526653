package unnamed

/** A category sticker: its id, its preview and full-size image URLs, where it comes from and whether it is locked. */
data class RecordEntity(
    @JvmField val id: Long,
    @JvmField val previewImageUrl: String,
    @JvmField val fullSizeImageUrl: String,
    @JvmField val source: StickerSource,
    @JvmField val product: ProductInfo = ProductInfo.DEFAULT
)
