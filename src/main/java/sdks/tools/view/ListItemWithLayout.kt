/*
 * Wraps a ListItem in a RelativeLayout and can add a trailing view and a divider, each inflated
 * from a ViewStub. Child 0 is the ListItem, child 1 is the stub for the trailing view and child 2
 * is the stub for the divider. XML attributes supply the texts, the trailing layout and the
 * divider type. A Checkable trailing view is toggled by clicks on the whole row, and changes to
 * the enabled state are passed on to it.
 */
package sdks.tools.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.Checkable
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import sdks.tools.R
import unnamed.ViewUtilsKt

class ListItemWithLayout constructor(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    val listItem: ListItem

    private var layoutView: View? = null

    /**
     * An id of 0 means no trailing view. Inflating replaces the stub at index 1 with the new view,
     * so a second call with a nonzero id would fail the ViewStub cast.
     */
    fun setLayoutRes(@LayoutRes id: Int) {
        if (id != 0) {
            val stub = getChildAt(1) as ViewStub
            stub.layoutResource = id
            val view = stub.inflate()
            layoutView = view
            if (view is Checkable) {
                setOnClickListener { view.toggle() }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getLayoutView(): T = layoutView as T

    /**
     * Keeps the trailing view, for example a checkbox, enabled or disabled together with the row.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (layoutView != null) {
            layoutView!!.isEnabled = enabled
        }
    }

    init {
        var firstText: String? = null
        var secondText: String? = null
        var layoutRes = 0
        var dividerType = DEFAULT_DIVIDER

        gravity = Gravity.CENTER_VERTICAL
        ViewUtilsKt.setSelectableBackground(this)

        // Unlike ListItem, this view accepts null attrs; in that case every default stays: no
        // texts, no trailing layout and no divider.
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.ListItemWithLayout)
            firstText = attributes.getString(R.styleable.ListItemWithLayout_firstText)
            secondText = attributes.getString(R.styleable.ListItemWithLayout_secondText)
            layoutRes = attributes.getResourceId(R.styleable.ListItemWithLayout_layoutRes, 0)
            dividerType = attributes.getInt(R.styleable.ListItemWithLayout_dividerType, DEFAULT_DIVIDER)
            attributes.recycle()
        }

        inflate(context, R.layout.list_item_with_layout_inner, this)
        listItem = getChildAt(0) as ListItem
        // ID_NULL is 0, so this removes the selectable background that ListItem set on itself, and
        // only this outer row draws one.
        listItem.setBackgroundResource(Resources.ID_NULL)
        listItem.setPrimaryText(firstText)
        listItem.setSecondaryText(secondText)
        setLayoutRes(layoutRes)

        // Any nonzero divider type inflates the divider. Types other than 2 keep the margins
        // defined in the divider's own layout.
        if (dividerType != DEFAULT_DIVIDER) {
            val divider = (getChildAt(2) as ViewStub).inflate()
            // Type 2 insets the divider by the horizontal margin on both sides
            if (dividerType == 2) {
                val lp = divider.layoutParams as RelativeLayout.LayoutParams
                val margin = context.resources.getDimensionPixelSize(R.dimen.margin_medium_min)
                lp.marginStart = margin
                lp.marginEnd = margin
                divider.layoutParams = lp
            }
        }
    }

    companion object {
        const val DEFAULT_DIVIDER = 0
    }
}
