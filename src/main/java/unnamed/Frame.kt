package unnamed

/** A frame of the catalogue with its templates, shown one at a time (Single) or together (Composite). */
data class Frame(
    val id: Long,
    val preview: String,
    val displayMode: DisplayMode,
    val items: List<FrameItem>,
    val product: ProductInfo
)
