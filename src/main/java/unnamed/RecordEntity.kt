package unnamed

/** A category sticker: its id, its preview and full-size image URLs and where it comes from. */
data class RecordEntity(
    @JvmField val id: Long,
    @JvmField val previewImageUrl: String,
    @JvmField val fullSizeImageUrl: String,
    @JvmField val source: StickerSource
)
