/*
 * Inflates and binds the timer layout, while the companion's applyStyle places and styles a timer
 * text view from a TimerTextStyle. A null style hides both the container view and the text.
 * Otherwise the style's bounds, read as fractions of the parent, set the position and size, and
 * the text gets its color, uniform auto-sizing and an optional shadow.
 */
package com.dornenex.toxx.app.timer

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import com.google.android.material.textview.MaterialTextView
import com.dornenex.toxx.app.timer.databinding.ViewTimerBinding
import kotlin.math.min
import unnamed.TimerTextStyle
import unnamed.dpToPx
import unnamed.dpToPxInt

class TimerView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    val binding: ViewTimerBinding

    init {
        inflate(context, R.layout.view_timer, this)
        // bind runs after inflate because it looks up the children that inflate has just attached
        // to this view.
        binding = ViewTimerBinding.bind(this)
    }

    companion object {
        @JvmStatic
        fun applyStyle(view: View, textView: MaterialTextView, style: TimerTextStyle?) {
            if (style == null) {
                view.visibility = View.GONE
                textView.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                textView.visibility = View.VISIBLE

                val bounds = style.bounds
                // Left and top become constraint biases, and width and height become percent
                // sizes; bounds (0.1, 0.2, 0.5, 0.6) give biases 0.1 and 0.2 and 40 % of the
                // parent in each direction.
                view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    horizontalBias = bounds.left
                    verticalBias = bounds.top
                }

                textView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    matchConstraintPercentWidth = bounds.width()
                    matchConstraintPercentHeight = bounds.height()
                }

                textView.setTextColor(style.textColor)

                TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                // Text shrinks uniformly in 1 px steps between 1 px and the smaller of textSize
                // and maxTextSize in dp; with textSize 40 and maxTextSize 32, the cap is 32 dp in
                // pixels.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    textView,
                    1,
                    textView.context.dpToPxInt(min(style.textSize, style.maxTextSize)),
                    1,
                    TypedValue.COMPLEX_UNIT_PX
                )
                if (style.hasShadow) {
                    textView.setShadowLayer(
                        textView.context.dpToPx(1),
                        textView.context.dpToPx(1),
                        textView.context.dpToPx(1),
                        style.shadowColor
                    )
                } else {
                    // Both the view's shadow and the paint's shadow layer are cleared, so a reused
                    // view keeps no shadow from an earlier style.
                    textView.setShadowLayer(0f, 0f, 0f, 0)
                    textView.paint.clearShadowLayer()
                }
            }
        }
    }
}
