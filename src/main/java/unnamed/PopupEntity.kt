package unnamed

/** A promotion pop-up: its id (recorded once seen), picture and where tapping it leads. */
data class PopupEntity(
    @JvmField val popupMsgId: Long,
    @JvmField val image: String,
    @JvmField val jumpType: Int,
    @JvmField val jumpContent: String
)
