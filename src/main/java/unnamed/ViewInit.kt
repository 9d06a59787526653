package unnamed

import android.util.TypedValue
import android.view.View

/**
 * Gives a list row the theme's selectable-item background (the touch feedback of a clickable row).
 */
fun initView(view: View) {
    val value = TypedValue()
    view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
    view.setBackgroundResource(value.resourceId)
}
