/*
 * Provides a note text-editing panel: an inflated layout with an edit field and buttons for
 * keyboard, font, color, size and completion. applyText copies a NoteTextLayer into the editor,
 * and buildText reads the editor back into a new layer, so the two must mirror each other for
 * fields to round-trip. The color is held as opaque RGB in textColor, with opacity in textAlpha,
 * and the two are joined only when the text color is set. viewModel and activity must be assigned
 * before applyText, and onSubmitText before the complete button is tapped, since all are lateinit.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.dornenex.toxx.R
import com.dornenex.toxx.app.note.databinding.ViewNoteTextBinding
import kotlinx.coroutines.launch
import java.io.File
import kotlin.math.roundToInt

class NoteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Opaque RGB part of the text color; opacity lives in textAlpha, from 0 to 1, and
     * getCurrentCompleteTextColor merges the two.
     */
    @JvmField var textColor: Int
    @JvmField var textAlpha: Float
    @JvmField val binding: ViewNoteTextBinding

    @JvmField var isBold = false
    lateinit var onSubmitText: (NoteLayer.NoteTextLayer) -> Unit
    var onClickIme: (() -> Unit)? = null
    var onUpdateText: ((NoteLayer.NoteTextLayer) -> Unit)? = null
    lateinit var onGoPro: () -> Unit
    lateinit var viewModel: NoteViewModel
    lateinit var activity: FragmentActivity

    lateinit var adsManager : AdLoader
    init {
        LayoutInflater.from(context).inflate(R.layout.view_note_text, this)
        binding = ViewNoteTextBinding.bind(this)
        textColor = binding.edit.currentTextColor
        textAlpha = 1f
        // An empty listener makes the card clickable, so taps on it are consumed instead of
        // reaching views behind it.
        binding.card.setOnClickListener { }
        // Pads the edit field's bottom by the keyboard inset so its content stays above the
        // keyboard; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.edit) { v, insets ->
            val inset = insets.getInsets(WindowInsetsCompat.Type.ime())
            v.updatePadding(bottom = inset.bottom)
            insets
        }

        val layoutParams = binding.layout.layoutParams
        // defaultHeight starts at 0, so the layout's minimum height wins unless the shared
        // companion value is set before this view is created.
        layoutParams.height = defaultHeight
            .coerceAtLeast(binding.layout.minimumHeight)
        binding.layout.layoutParams = layoutParams

        binding.btnIme.setOnClickListener {
            onClickIme?.invoke()
        }
        binding.btnFont.setOnClickListener(NoteTextOptionClickListener(this, context, 0))

        val drawable = GradientDrawable()
        val cornerRadius = context.dpToPxFloat(25)
        // Radii are x,y pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // top corners are rounded, by 25 dp.
        drawable.cornerRadii = floatArrayOf(
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            0f, 0f,
            0f, 0f
        )
        binding.viewEditBackground.background = drawable

        binding.btnColor.setOnClickListener(NoteTextOptionClickListener(this, context, 1))
        binding.btnIncreaseSize.setOnClickListener {
            increaseTextSize(this@NoteTextView,it)
        }
        binding.btnDecreaseSize.setOnClickListener {
            decreaseTextSize(this@NoteTextView,it)
        }
        updateTextSizeLabel()

        binding.btnComplete.setOnClickListener {
            onSubmitText.invoke(buildText())
        }
    }

    fun applyText(layer: NoteLayer.NoteTextLayer) {
        activity.lifecycleScope.launch {
            binding.edit.apply {
                setText(layer.text)
                val textLength = layer.text.length
                if (textLength > 0) {
                    // Runs on a later pass of the view's message queue and selects the last
                    // character; it is skipped for empty text, where textLength - 1 would be -1.
                    post { setSelection(textLength - 1, textLength) }
                }
                // The font file is passed only when loadTextFont returns a DataResult.Success; any
                // other result loads the typeface with a null file.
                typeface = TypefaceLoader.INSTANCE.loadTypeface(
                    this@NoteTextView.context,
                    (viewModel.loadTextFont(layer.font) as? DataResult.Success<*>)?.data as File?,
                    layer.bold
                )
                isBold = layer.bold
                setTag(R.id.tag_note_text_font, layer.font)
                val color = layer.color
                // Drops the layer color's alpha; the layer's separate alpha field is stored
                // instead and recombined when the text color is set.
                textColor = Color.rgb(Color.red(color), Color.green(color), Color.blue(color))
                this@NoteTextView.textAlpha = layer.alpha
                setTextColor(getCurrentCompleteTextColor())
                updateBackgroundColor(this@NoteTextView)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, layer.textSize.toFloat())
                updateTextSizeLabel()
                gravity = when (layer.alignment) {
                    Layout.Alignment.ALIGN_NORMAL -> Gravity.LEFT
                    Layout.Alignment.ALIGN_CENTER -> Gravity.CENTER_HORIZONTAL
                    Layout.Alignment.ALIGN_OPPOSITE -> Gravity.RIGHT
                    else -> Gravity.LEFT
                }
                letterSpacing = layer.extraLetterSpacingInEms
                setLineSpacing(this@NoteTextView.context.dpToPxFloat(layer.extraLineSpacingInDp), 1f)

            }
        }
    }

    /**
     * Reads the editor back into a layer with a fixed rect and zero rotation; the text is trimmed,
     * and the font falls back to NoteTextFontEntity.EMPTY when no font tag is set.
     */
    fun buildText(): NoteLayer.NoteTextLayer {
        val text = binding.edit.text.toString().trim()
        val rect = RectF(0.3f, 0.3f, 0.7f, 0.7f)
        val font = (binding.edit.getTag(R.id.tag_note_text_font) as? NoteTextFontEntity) ?: NoteTextFontEntity.EMPTY
        return NoteLayer.NoteTextLayer(
            text = text,
            rect = rect,
            font = font,
            color = textColor,
            textSize = getCurrentTextSize().roundToInt(),
            rotation = 0f,
            alpha = textAlpha,
            alignment = when (binding.edit.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.CENTER_HORIZONTAL -> Layout.Alignment.ALIGN_CENTER
                Gravity.LEFT -> Layout.Alignment.ALIGN_NORMAL
                else -> Layout.Alignment.ALIGN_OPPOSITE
            },
            bold = isBold,
            extraLetterSpacingInEms = binding.edit.letterSpacing,
            extraLineSpacingInDp = (binding.edit.lineSpacingExtra / resources.displayMetrics.density).roundToInt()
        ).apply { colorEntity = binding.edit.getTag(R.id.tag_note_text_color) as? NoteTextColor }
    }

    fun getCurrentCompleteTextColor(): Int {
        // Example: textAlpha 0.5 gives 127.5, rounded to 128, so textColor 0xFF3366 becomes
        // argb(128, 0xFF, 0x33, 0x66).
        val textAlpha = (this.textAlpha * 255).roundToInt()
        val red = (textColor shr 16) and 0xff
        val green = (textColor shr 8) and 0xff
        val blue = textColor and 0xff
        return Color.argb(textAlpha, red, green, blue)
    }

    private fun getCurrentTextSize(): Float {
        // TextView.textSize is in pixels; e.g. 48 px at density 3 returns 16 dp, the unit
        // setTextSize is given.
        return binding.edit.textSize / resources.displayMetrics.density
    }

    private fun updateTextSizeLabel() {
        binding.textSize.text = getCurrentTextSize().roundToInt().toString()
    }

    companion object {
        /**
         * Shared by every NoteTextView and read only in init to size the layout.
         */
        @JvmField
        var defaultHeight = 0

        /**
         * Steps the size up by 1 dp within 10 to 100, so at 100 it stays put, then refreshes the
         * label and passes a freshly built layer to onUpdateText if it is set.
         */
        @JvmStatic
        fun increaseTextSize(noteView: NoteTextView,view: View) {
            noteView.binding.edit.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                (noteView.getCurrentTextSize() + 1).coerceIn(10f, 100f)
            )
            noteView.updateTextSizeLabel()
            noteView.onUpdateText?.invoke(noteView.buildText())
        }

        /**
         * Same as increaseTextSize but steps down by 1 dp, so at 10 the size stays put.
         */
        @JvmStatic
        fun decreaseTextSize(noteView: NoteTextView,v:View) {
            noteView.binding.edit.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                (noteView.getCurrentTextSize() - 1).coerceIn(10f, 100f)
            )
            noteView.updateTextSizeLabel()
            noteView.onUpdateText?.invoke(noteView.buildText())
        }

        /**
         * Uses the theme's primary color behind the edit field when the text is pure white and
         * white otherwise, so the background never matches white text.
         */
        @JvmStatic
        fun updateBackgroundColor(noteView: NoteTextView) {
            val background = noteView.binding.viewEditBackground.background as GradientDrawable
            background.setColor(if (noteView.textColor == Color.WHITE) CommonUtils.resolveThemeColor(noteView.context, R.attr.colorPrimary) else Color.WHITE)
        }

        /**
         * Letter spacing is in ems and is shown with one decimal in the default locale, e.g. 0.12
         * displays as 0.1.
         */
        @JvmStatic
        fun updateLetterSpacingLabel(colorBinding: NoteBinding, noteView: NoteTextView) {
            colorBinding.wordCountView.text = String.format("%.1f", noteView.binding.edit.letterSpacing)
        }

        @JvmStatic
        fun updateLineSpacingLabel(colorBinding: NoteBinding, noteView: NoteTextView) {
            // Converts the extra line spacing from pixels back to whole dp, the same value
            // buildText stores.
            colorBinding.timeView.text =
                (noteView.binding.edit.lineSpacingExtra / noteView.resources.displayMetrics.density)
                    .roundToInt().toString()
        }
    }

}
