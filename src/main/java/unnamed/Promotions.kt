package unnamed

/** The promotion pop-ups of the home screen and of the editor; null where none is due. */
data class Promotions(@JvmField val homePopup: PopupEntity?, @JvmField val editPopup: PopupEntity?)
