/*
 * Shows a flat card with a transparency slider and a collapse button. It hands slider value
 * changes, touch start and end, and collapse taps to callbacks that the caller assigns. Just
 * before the first draw, it moves a docking view along the slider in proportion to the slider's
 * value and then shows the thumb image.
 */
package com.dornenex.toxx.app.note

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.google.android.material.slider.Slider
import com.dornenex.toxx.R
import com.dornenex.toxx.app.note.databinding.ViewNoteTransparencyBinding
import unnamed.dpToPx
import unnamed.dpToPxFloat

class NoteTransparencyView(
    context: Context, attrs: AttributeSet?
) : MaterialCardView(context, attrs) {

    @JvmField val binding: ViewNoteTransparencyBinding = LayoutInflater.from(context).inflate(
        R.layout.view_note_transparency, this, true
    ).run { ViewNoteTransparencyBinding.bind(this) }

    /**
     * Must be assigned before the slider value first changes, including through setSliderValue, or
     * the change listener throws.
     */
    lateinit var onSliderChanged: (value: Float) -> Unit
    var onSliderStart: (() -> Unit)? = null
    var onSliderEnd: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    init {
        cardElevation = 0f
        radius = 0f
        binding.slider.haloRadius = 0
        // Listener changes from touch and from code both reach onSliderChanged.
        binding.slider.addOnChangeListener { _, value, _ ->
            onSliderChanged(value)
        }
        binding.slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                onSliderStart?.invoke()
            }

            override fun onStopTrackingTouch(slider: Slider) {
                onSliderEnd?.invoke()
            }

        })

        // Runs once, before the next draw, when the slider has a measured width; later value
        // changes do not call updateThumbPosition.
        doOnPreDraw {
            updateThumbPosition()
        }
        binding.btnCollapse.setOnClickListener {
            onDismiss?.invoke()
        }
    }

    fun setSliderValue(value: Float) {
        binding.slider.value = value
    }

    private fun updateThumbPosition() {
        val sliderWidth = binding.slider.width
        // An unmeasured slider leaves the thumb untouched.
        if (sliderWidth == 0) return

        binding.imageThumb.isVisible = true
        val dockView = binding.viewThumbDocker
        val dockParams = dockView.layoutParams as ConstraintLayout.LayoutParams
        val margin = context.dpToPx(16)
        // The margin is 16 dp plus (width − 32 dp) × value. At 2x density, with a width of 600 px
        // and a value of 0.5, that is 32 + 536 × 0.5 = 300 px.
        dockParams.marginStart = margin + ((sliderWidth - dpToPxFloat(context, 32)) * binding.slider.value).toInt()
        dockView.layoutParams = dockParams
    }
}
