package unnamed

/**
 * A cover category as the cover picker shows it: its preview image, its lock and its covers.
 */
data class CategoryCover(
    @JvmField val id: Long,
    @JvmField val imageUrl: String,
    @JvmField val lock: Lock,
    @JvmField val items: List<CategoryCoverEntity>
) {
    data class Lock(@JvmField val locked: Boolean, @JvmField val unlockByAd: Boolean)
}
