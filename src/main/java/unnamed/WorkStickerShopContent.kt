package unnamed

/** The sticker shop's top: its banner, if any, and its categories. */
class WorkStickerShopContent(
    @JvmField val banner: WorkStickerShopBanner?,
    @JvmField val categories: List<WorkStickerShopCategory>
)

/** A sticker-shop category (a tab of the shop). */
data class WorkStickerShopCategory(@JvmField val id: Long, @JvmField val name: String)
