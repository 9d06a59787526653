// Stand-in for the builder part of material-popup-menu (com.github.zawadz88.materialpopupmenu; no registry serves
// it): the project holds the library's menu and window (unnamed.MenuPopup, MaterialRvPopupWindow) but not the
// builder that AppUtils.popupMenu takes, nor the item list adapter and style attributes those use. Only what the
// app's code calls: sections of custom items (a layout, a view-bound callback, a click callback).
package unnamed

import android.view.Gravity
import android.view.View

/** Called with an item's view once it is bound (the item's own set-up of its views). */
typealias ViewBoundCallback = (View) -> Unit

class PopupMenuBuilder {
    /** The menu's style (0: the theme's materialPopupMenuStyle). */
    var styleResId = 0

    /** The drop-down gravity MenuPopup takes in this place (its second argument). */
    var verticalOffset = Gravity.NO_GRAVITY

    val sections = ArrayList<SectionBuilder>()

    fun section(init: SectionBuilder.() -> Unit) {
        sections.add(SectionBuilder().apply(init))
    }

    class SectionBuilder {
        val items = ArrayList<CustomItemBuilder>()

        fun customItem(init: CustomItemBuilder.() -> Unit) {
            items.add(CustomItemBuilder().apply(init))
        }
    }

    class CustomItemBuilder {
        var layoutResId = 0
        var viewBoundCallback: ViewBoundCallback? = null
        var callback: (() -> Unit)? = null
        var dismissOnSelect = true

        fun build() = MenuPopup.PopupMenuCustomItem(layoutResId, viewBoundCallback, callback, dismissOnSelect)
    }
}
