package unnamed

/**
 * A cover category as the cover picker shows it: its preview image, its lock and its covers.
 */
data class CategoryCover(
    val id: Long,
    val imageUrl: String,
    val lock: Lock,
    val items: List<CategoryCoverEntity>
) {
    data class Lock(val locked: Boolean, val unlockByAd: Boolean)
}
