package unnamed

/** The note sticker shop's top (NoteRepository.fetchTopStickers): its banner, if any, and its categories. */
class NoteStickerShopContent(
    @JvmField val banner: NoteStickerShopBanner?,
    @JvmField val categories: List<NoteStickerShopCategory>
)

/** The note sticker shop's banner: its image and where a tap leads ([redirectType] 1 an APK download, 2 and 3 a link). */
data class NoteStickerShopBanner(
    @JvmField val id: Long,
    @JvmField val imageUrl: String?,
    @JvmField val redirectType: Int,
    @JvmField val redirectContent: String?
)
