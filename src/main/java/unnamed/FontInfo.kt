package unnamed

/** A text font of the catalogue (Long.MAX_VALUE: the system font, no fontUrl). */
data class FontInfo(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val fontUrl: String?,
    @JvmField val lock: ProductInfo,
)
