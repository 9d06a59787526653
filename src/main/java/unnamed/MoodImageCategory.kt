package unnamed

/** A category of mood stickers: its id, preview and lock. */
data class MoodImageCategory(val id: Long, val preview: String, val lock: ProductInfo)
