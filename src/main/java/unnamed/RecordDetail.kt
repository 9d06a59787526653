package unnamed

/** A category sticker category; the edit screen marks it by its id and lists its stickers under its name. */
class RecordDetail(@JvmField val id: Long, @JvmField val name: String, @JvmField val stickers: List<RecordEntity>)
