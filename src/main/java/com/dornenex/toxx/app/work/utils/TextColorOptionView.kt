/*
 * Shows one text color choice: a swatch tinted to `textColor`, plus a selection marker tied to the
 * view's selected state. The property initializer stores #444444 without running the setter, so
 * the swatch keeps its layout tint until the first assignment.
 */
package com.dornenex.toxx.app.work.utils

import androidx.core.widget.ImageViewCompat
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dornenex.toxx.R
import unnamed.CommonUtils
import unnamed.ViewTextColorBinding

class TextColorOptionView(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet) {

    var textColor: Int = Color.parseColor("#444444")
        set(value) {
            field = value
            // Tint the color swatch with the chosen text color
            ImageViewCompat.setImageTintList(binding.imageTextColorColor, CommonUtils.toColorStateList(value))
        }

    private val binding: ViewTextColorBinding

    init {
        // Inflating with this as root attaches the layout's views here, so `bind(this)` can find
        // them; the setter needs `binding` already assigned.
        View.inflate(context, R.layout.view_text_color, this)
        binding = ViewTextColorBinding.bind(this)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // GONE also frees the marker's layout space.
        binding.imageTextColorSelection.visibility = if (selected) VISIBLE else GONE
    }
}
