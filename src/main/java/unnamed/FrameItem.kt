package unnamed

/** A frame template: its id, its frame's (category's) id, preview, archive URL and lock. */
data class FrameItem(
    val id: Long,
    val frameId: Long,
    val preview: String,
    val downloadUrl: String,
    val product: ProductInfo
)
