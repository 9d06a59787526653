package unnamed

/** A note's paper: how its image is laid over the page (position) and the image, if any. */
data class NoteBackground(
    @JvmField val id: Long,
    @JvmField val position: EditOperation,
    @JvmField val name: String,
    @JvmField val image: ImageSource?,
    @JvmField val product: ProductInfo,
)
