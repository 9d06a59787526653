/*
 * Builds a list row as a vertical LinearLayout holding a primary and a secondary TextView,
 * inflated from a layout and first filled from the firstText and secondText XML attributes.
 * Setting the secondary text also decides whether that line is shown and which minimum row height
 * applies. After layout, onMeasure raises the minimum height and measures again when the secondary
 * text wraps.
 */
package sdks.tools.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import sdks.tools.R
import unnamed.ViewUtilsKt

class ListItem constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    val primaryText: TextView

    val secondaryText: TextView

    fun setPrimaryText(@StringRes id: Int) {
        setPrimaryText(resources.getString(id))
    }

    fun setSecondaryText(@StringRes id: Int) {
        setSecondaryText(resources.getString(id))
    }

    /**
     * Text set here does not change the secondary line's visibility or the row height.
     */
    fun setPrimaryText(s: String?) {
        primaryText.text = s
    }

    /**
     * Passing null or blank text hides the secondary line and lowers the minimum row height.
     */
    fun setSecondaryText(s: String?) {
        secondaryText.text = s
        updateSecondaryVisibility(s)
    }

    init {
        val resources = context.resources
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        ViewUtilsKt.setSelectableBackground(this)
        // The medium margin becomes the left and right padding, and the list item padding becomes
        // the top and bottom padding.
        val margin = resources.getDimensionPixelSize(R.dimen.margin_medium_min)
        val padding = resources.getDimensionPixelSize(R.dimen.padding_listitem)
        setPadding(margin, padding, margin, padding)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ListItem)
        val firstText = attributes.getString(R.styleable.ListItem_firstText)
        val secondText = attributes.getString(R.styleable.ListItem_secondText)
        // The attribute values are copied into locals before recycling, because the typed array
        // must not be used after recycle.
        attributes.recycle()
        inflate(context, R.layout.list_item, this)
        // Relies on the inflated layout putting the primary TextView at child index 0 and the
        // secondary at index 1; any other order throws a ClassCastException here.
        primaryText = getChildAt(0) as TextView
        setPrimaryText(firstText)
        secondaryText = getChildAt(1) as TextView
        setSecondaryText(secondText)
        updateSecondaryVisibility(secondText)
    }

    /**
     * Null, empty or whitespace-only text, such as "  ", sets the secondary line to GONE and uses
     * landscape_spacing_large as the minimum height; any other text shows it and uses
     * touch_target_min_height.
     */
    fun updateSecondaryVisibility(s: String?) {
        val resources = context.resources
        val empty = s == null || s.isBlank()
        secondaryText.visibility = if (empty) View.GONE else View.VISIBLE
        val minHeight = if (empty) R.dimen.landscape_spacing_large else R.dimen.touch_target_min_height
        minimumHeight = resources.getDimensionPixelSize(minHeight)
    }

    /**
     * lineCount is only known after the first measure pass. The larger minimum height stays until
     * updateSecondaryVisibility runs again.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A wrapped secondary text needs a taller item, so measure again
        if (secondaryText.lineCount > 1) {
            minimumHeight = context.resources.getDimensionPixelSize(R.dimen.touch_target_min_height_large)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
