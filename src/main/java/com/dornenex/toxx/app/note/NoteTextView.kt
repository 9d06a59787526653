/*
 * Text-editing panel that wires its size, bold, color, back and confirm controls to listeners and
 * keeps the current text style in fields (textColor, textAlpha, isBold) and in tags on the
 * EditText. buildTextData reads the EditText and those fields into a TextData, and applyTextData
 * writes a TextData back into them. Size changes go through the companion helpers, which clamp the
 * size, refresh the label and push a fresh TextData through onUpdateText. The lateinit properties
 * must be assigned before code that reads them runs, for example activity before applyTextData.
 */
package com.dornenex.toxx.app.note

import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.dornenex.toxx.app.note.databinding.ViewNoteTextBinding
import com.dornenex.toxx.app.note.databinding.ViewNoteTextColorBinding
import com.dornenex.toxx.presentation.note.NoteViewModel
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import unnamed.AdsManager
import unnamed.IdClickListener
import unnamed.InsetsListener
import unnamed.NoteTextActivityClickListener
import unnamed.NoteTextClickListener
import unnamed.TextColor
import unnamed.TextData
import unnamed.TextFont
import unnamed.dpToPx
import unnamed.resolveColorAttr

class NoteTextView(context: NoteActivity, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    lateinit var viewModel: NoteViewModel

    lateinit var activity: FragmentActivity

    lateinit var adsManager: AdsManager

    lateinit var onGoPro: () -> Unit

    lateinit var onSubmitText: (TextData) -> Unit

    @JvmField
    var isBold = false

    var onClickIme: (() -> Unit)? = null

    var onUpdateText: ((TextData) -> Unit)? = null

    @JvmField
    val binding: ViewNoteTextBinding = ViewNoteTextBinding.inflate(LayoutInflater.from(context), this)

    @JvmField
    var textColor = 0

    @JvmField
    var textAlpha = 0f

    /**
     * Keeps the RGB of textColor, drops its alpha byte and uses textAlpha instead; textAlpha 0.5
     * gives round(127.5) = 128, so 0xFFFF0000 becomes 0x80FF0000.
     */
    private val currentCompleteTextColor: Int
        get() {
            val alphaInt = (textAlpha * 255).roundToInt()
            val color = textColor
            return Color.argb(alphaInt, color shr 16 and 0xff, color shr 8 and 0xff, 0xff and color)
        }

    /**
     * EditText.textSize is in pixels, so dividing by density gives dp; at density 2.0 a 32 px size
     * reads as 16.
     */
    private val currentTextSize: Float
        get() = binding.editText.textSize / resources.displayMetrics.density

    init {
        // Starts from the color the layout gave the EditText, at full opacity, so buildTextData
        // has usable values before applyTextData is ever called.
        textColor = binding.editText.currentTextColor
        textAlpha = 1f
        binding.sizeBase.setOnClickListener(IdClickListener(9))
        ViewCompat.setOnApplyWindowInsetsListener(binding.editText, InsetsListener(this, 9))
        // The panel is at least as tall as the last known keyboard height
        binding.layout.updateLayoutParams {
            // keyboardHeight is read only here, so a later change to it doesn't resize a panel
            // that already exists; while it is still 0 the minimum height wins.
            height = keyboardHeight.coerceAtLeast(binding.layout.minimumHeight)
        }
        binding.sizeDown.setOnClickListener(NoteTextClickListener(this, 0))
        binding.color.setOnClickListener(NoteTextActivityClickListener(this, context, 0))
        // This drawable also serves as the color indicator: updateColorIndicator casts it back to
        // GradientDrawable, so it must stay one.
        binding.backgroundView.background = GradientDrawable().apply {
            val radius = context.dpToPx(25)
            // Only the top corners are rounded
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        }
        binding.back.setOnClickListener(NoteTextActivityClickListener(this, context, 1))
        binding.sizeUp.setOnClickListener(NoteTextClickListener(this, 1))
        binding.bold.setOnClickListener(NoteTextClickListener(this, 2))
        updateTextSizeLabel()
        binding.confirm.setOnClickListener(NoteTextActivityClickListener(this, context, 2))
    }

    /**
     * The text is trimmed, so leading and trailing whitespace is lost, and the bounds are always
     * the fixed rect from 0.3 to 0.7 whatever the editor shows.
     */
    fun buildTextData(): TextData {
        val binding = binding
        val text = binding.editText.text.toString().trim()
        val rect = RectF(0.3f, 0.3f, 0.7f, 0.7f)
        val font = binding.editText.getTag(2131298155) as? TextFont ?: TextFont.DEFAULT
        val size = currentTextSize.roundToInt()
        // Only the horizontal gravity bits are compared: CENTER or CENTER_HORIZONTAL gives
        // ALIGN_CENTER, LEFT (and START, whose masked bits equal LEFT) gives ALIGN_NORMAL, and
        // RIGHT or no horizontal gravity gives ALIGN_OPPOSITE.
        val alignment = when (binding.editText.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.CENTER_HORIZONTAL -> Layout.Alignment.ALIGN_CENTER
            Gravity.LEFT -> Layout.Alignment.ALIGN_NORMAL
            else -> Layout.Alignment.ALIGN_OPPOSITE
        }
        val letterSpacing = binding.editText.letterSpacing
        // lineSpacingExtra is in pixels; it is converted to whole dp, the same way
        // updateLineSpacingLabel shows it.
        val lineSpacing = (binding.editText.lineSpacingExtra / resources.displayMetrics.density).roundToInt()
        return TextData(
            text, rect, font, textColor, size, 0f, textAlpha, alignment, isBold, letterSpacing, lineSpacing
        ).also {
            // When the tag is absent or holds another type, textColor ends up null.
            it.textColor = binding.editText.getTag(2131298154) as? TextColor
        }
    }

    fun updateTextSizeLabel() {
        binding.sizeLabel.text = currentTextSize.roundToInt().toString()
    }

    fun applyTextData(textData: TextData) {
        // The update runs in the activity's lifecycle scope, so it is tied to that activity and
        // doesn't run once the scope is cancelled.
        activity.lifecycleScope.launch {
            binding.editText.setText(textData.text)
            binding.editText.setTag(2131298155, textData.font)
            binding.editText.setTag(2131298154, textData.textColor)
            textColor = textData.color
            textAlpha = textData.alpha
            isBold = textData.isBold
            // The size is set in dp, matching how currentTextSize reads it back, so a value of 18
            // round-trips as 18.
            binding.editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textData.size.toFloat())
            binding.editText.letterSpacing = textData.letterSpacing
            updateTextSizeLabel()
            updateColorIndicator(this@NoteTextView)
        }
    }

    companion object {
        @JvmField
        var keyboardHeight = 0

        @JvmStatic
        fun increaseTextSize(view: NoteTextView) {
            view.binding.editText.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                (view.currentTextSize + 1).coerceIn(10f, 100f)
            )
            view.updateTextSizeLabel()
            view.onUpdateText?.invoke(view.buildTextData())
        }

        @JvmStatic
        fun decreaseTextSize(view: NoteTextView) {
            view.binding.editText.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                (view.currentTextSize - 1).coerceIn(10f, 100f)
            )
            view.updateTextSizeLabel()
            view.onUpdateText?.invoke(view.buildTextData())
        }

        @JvmStatic
        fun completeTextColorOf(view: NoteTextView): Int = view.currentCompleteTextColor

        // White text gets the primary color behind it so it stays visible, any other color gets white
        @JvmStatic
        fun updateColorIndicator(view: NoteTextView) {
            val drawable = view.binding.backgroundView.background as GradientDrawable
            drawable.setColor(
                if (view.textColor == Color.WHITE) {
                    view.context.resolveColorAttr(com.kwad.sdk.R.attr.colorPrimary)
                } else {
                    Color.WHITE
                }
            )
        }

        @JvmStatic
        fun updateLetterSpacingLabel(colorBinding: ViewNoteTextColorBinding, view: NoteTextView) {
            // One decimal place in the default locale, so 0.05 shows as 0.1 (or 0,1 where a comma
            // is the decimal mark).
            colorBinding.letterSpacingValue.text = "%.1f".format(view.binding.editText.letterSpacing)
        }

        @JvmStatic
        fun updateLineSpacingLabel(colorBinding: ViewNoteTextColorBinding, view: NoteTextView) {
            colorBinding.lineSpacingValue.text =
                (view.binding.editText.lineSpacingExtra / view.resources.displayMetrics.density)
                    .roundToInt().toString()
        }
    }
}
