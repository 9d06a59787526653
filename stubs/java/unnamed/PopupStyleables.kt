// Stand-in for material-popup-menu's popup window style attributes (no registry serves the library; see
// PopupMenuBuilder.kt): the platform attributes MaterialRvPopupWindow reads by index from the menu's style,
// 0 dim amount, 1 overlap anchor, 2/3 horizontal/vertical offset, 4..7 paddings bottom, end, start, top
// (the library's mpm_paddingBottom, mpm_paddingEnd, mpm_paddingStart, mpm_paddingTop).
package unnamed

object PopupStyleables {
    @JvmField
    val attributes = intArrayOf(
        android.R.attr.backgroundDimAmount,
        android.R.attr.overlapAnchor,
        android.R.attr.dropDownHorizontalOffset,
        android.R.attr.dropDownVerticalOffset,
        android.R.attr.paddingBottom,
        android.R.attr.paddingEnd,
        android.R.attr.paddingStart,
        android.R.attr.paddingTop
    )
}
