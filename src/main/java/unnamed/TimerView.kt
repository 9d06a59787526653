/*
 * A timer card view that inflates its own layout and binds its child views. It then lays out the
 * title, countdown and target-date texts from style areas. binding is set only at the end of the
 * constructor, so applyStyle depends on it having finished. applyStyle handles one text and its
 * marker point: both are hidden when the area is absent; otherwise they are positioned, sized,
 * colored, auto-sized and shadowed from the area.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.AutoSizeableTextView
import com.google.android.material.textview.MaterialTextView
import com.dornenex.toxx.R
import com.dornenex.toxx.app.base.ui.MoveImageView
import com.dornenex.toxx.app.base.ui.ZoomFrameLayout
import com.dornenex.toxx.app.timer.databinding.ViewTimerBinding
import kotlin.math.min

class TimerView : ConstraintLayout {

    val binding: ViewTimerBinding

    constructor(context: Context, attributeSet: AttributeSet? = null) :
            super(context, attributeSet) {

        // inflate attaches the layout to this view, so the lookups below search its own children.
        inflate(context, R.layout.view_timer, this)

        val imageCustom: MoveImageView
        val imageTimerView: AppCompatImageView
        val layoutTimerViewContent: ConstraintLayout
        val textTimerViewCountdown: MaterialTextView
        val textTimerViewTargetDate: MaterialTextView
        val textTimerViewTitle: MaterialTextView
        val viewTimerViewCountdownPoint: View
        val viewTimerViewTargetDatePoint: View
        val viewTimerViewTitlePoint: View
        val zoomLayout: ZoomFrameLayout
        // Each required child is looked up by id. A missing one fails at once with its resource
        // name, so binding never holds a null view.
        run {
            imageCustom = findViewById(R.id.imageCustom) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.imageCustom)))
            imageTimerView = findViewById(R.id.imageTimerView) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.imageTimerView)))
            layoutTimerViewContent = findViewById(R.id.layoutTimerViewContent) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.layoutTimerViewContent)))
            textTimerViewCountdown = findViewById(R.id.textTimerViewCountdown) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.textTimerViewCountdown)))
            textTimerViewTargetDate = findViewById(R.id.textTimerViewTargetDate) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.textTimerViewTargetDate)))
            textTimerViewTitle = findViewById(R.id.textTimerViewTitle) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.textTimerViewTitle)))
            viewTimerViewCountdownPoint = findViewById(R.id.viewTimerViewCountdownPoint) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.viewTimerViewCountdownPoint)))
            viewTimerViewTargetDatePoint = findViewById(R.id.viewTimerViewTargetDatePoint) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.viewTimerViewTargetDatePoint)))
            viewTimerViewTitlePoint = findViewById(R.id.viewTimerViewTitlePoint) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.viewTimerViewTitlePoint)))
            zoomLayout = findViewById(R.id.zoomLayout) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.zoomLayout)))
        }
        binding = ViewTimerBinding(
                this,
                imageCustom,
                imageTimerView,
                layoutTimerViewContent,
                textTimerViewCountdown,
                textTimerViewTargetDate,
                textTimerViewTitle,
                viewTimerViewCountdownPoint,
                viewTimerViewTargetDatePoint,
                viewTimerViewTitlePoint,
                zoomLayout
        )
    }

    /**
     * Callers pass a matching point and text pair. A null area hides both, so a style can leave a
     * line out.
     */
    fun applyStyle(pointView: View, textView: TextView, styleArea: TimerStyleArea?) {
        if (styleArea == null) {
            pointView.visibility = GONE
            textView.visibility = GONE
        } else {
            pointView.visibility = VISIBLE
            textView.visibility = VISIBLE
            val area = styleArea.area

            // The area is given in fractions of the parent, so it maps onto biases and percent sizes
            val pointLayoutParams = pointView.layoutParams as ConstraintLayout.LayoutParams
            pointLayoutParams.apply {
                // The point takes the area's left and top fractions as biases. Left 0.2 and top
                // 0.1 place it 20% across and 10% down its free space.
                horizontalBias = area.left
                verticalBias = area.top
            }

            // Reassigning the params makes the view lay out again; changing the fields alone would
            // not.
            pointView.layoutParams = pointLayoutParams

            val textLayoutParams = textView.layoutParams as ConstraintLayout.LayoutParams
            textLayoutParams.apply {
                // Width 0.5 and height 0.2 make the text half the parent's width and a fifth of
                // its height, when its dimensions are match-constraint.
                matchConstraintPercentWidth = area.width()
                matchConstraintPercentHeight = area.height()
            }
            textView.layoutParams = textLayoutParams

            textView.setTextColor(styleArea.textColor)
            // From API 27, TextView has the auto-size calls itself. Below that, the cast relies on
            // the view being an AutoSizeableTextView, as MaterialTextView is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1){
                textView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            }else{
                (textView as AutoSizeableTextView).setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            }
            // The size is capped by maxTextSize: textSize 40 with maxTextSize 30 gives 30,
            // converted from dp to pixels.
            val textSizePx = dpToPx(textView.context, min(styleArea.textSize, styleArea.maxTextSize))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1){
                // Auto-size runs from 1 up to that size in steps of 1. Unit 0 is
                // TypedValue.COMPLEX_UNIT_PX, so these bounds are pixels.
                textView.setAutoSizeTextTypeUniformWithConfiguration(1, textSizePx, 1, 0)
            }else{
                (textView as AutoSizeableTextView).setAutoSizeTextTypeUniformWithConfiguration(1, textSizePx, 1, 0)
            }

            if (styleArea.hasShadow) {
                // The shadow has a 1 dp radius and is offset 1 dp right and 1 dp down.
                textView.setShadowLayer(dpToPxFloat(textView.context, 1), dpToPxFloat(textView.context, 1), dpToPxFloat(textView.context, 1), styleArea.shadowColor)
            } else {
                // Zeroing the layer and clearing the paint's shadow keep a shadow from an earlier
                // call from staying on a reused view.
                textView.setShadowLayer(0F, 0F, 0F, Color.TRANSPARENT)
                textView.paint.clearShadowLayer()
            }
        }
    }
}
