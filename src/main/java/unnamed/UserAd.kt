package unnamed

/** An entry of the menu on the user screen, and where tapping it leads. */
data class UserAd(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val jumpType: Int,
    @JvmField val jumpContent: String
)
