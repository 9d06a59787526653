package unnamed

/** A banner on the home screen, and where tapping it leads. */
data class HomeBanner(
    @JvmField val id: Long,
    @JvmField val image: String,
    @JvmField val jumpType: Int,
    @JvmField val jumpContent: String
)
