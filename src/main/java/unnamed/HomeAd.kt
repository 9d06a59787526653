package unnamed

/** A note shown on the home screen, and where tapping it leads. */
data class HomeAd(
    @JvmField val id: Long,
    @JvmField val image: String,
    @JvmField val jumpType: Int,
    @JvmField val jumpContent: String
)
