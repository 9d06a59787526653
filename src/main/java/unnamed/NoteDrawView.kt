/*
 * Hosts a drawing canvas and its toolbar, inflated into this ConstraintLayout. Construction gives
 * the canvas a 10dp width and the theme's primary color, then wires each button to shared listener
 * classes told apart by an integer index. updateBrushColor keeps the stored brush color and the
 * canvas color in step.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dornenex.toxx.R
import com.dornenex.toxx.app.note.NoteActivity
import com.dornenex.toxx.app.note.databinding.ViewNoteDrawBinding
import com.dornenex.toxx.app.note.databinding.ViewNoteDrawSizeBinding

class NoteDrawView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        val DEFAULT_TOOL_INDEX = 0

        fun updateUndoRedoState(view: NoteDrawView) = view.binding.run {
            btnUndo.isEnabled = drawView.canUndo
            btnRedo.isEnabled = drawView.canRedo
        }

        @JvmStatic fun updateSizeThumb(holder: ViewNoteDrawSizeBinding, view: NoteDrawView) {
            val sliderWidth = holder.slider.width
            if (sliderWidth == 0) {
                return
            }

            holder.imageThumb.isVisible = true
            // The cast assumes the docker sits inside a ConstraintLayout, and any other params
            // type throws ClassCastException. Example: if dpToPxInt(16) is 16, dpToPx(32) is 32,
            // the slider width is 400, value is 5 and valueTo is 10, the margin is 16 + 5 * 368 /
            // 10 = 16 + 184 = 200.
            val params = holder.viewThumbDocker.layoutParams as LayoutParams
            // Positions the thumb docker along the slider track, keeping a 16dp inset on each side
            params.marginStart = view.context.dpToPxInt(16) +
                    (holder.slider.value * (sliderWidth - view.context.dpToPx(32)) /
                            holder.slider.valueTo).toInt()
            holder.viewThumbDocker.layoutParams = params
        }
    }

    @JvmField val binding = ViewNoteDrawBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Reading any of these lateinit properties before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: NoteViewModel

    lateinit var activity: NoteActivity

    lateinit var onComplete: (Bitmap, Size, RectF, BrushDetail, List<ColorItem>) -> Unit

    lateinit var onDismiss: () -> Unit

    lateinit var currentBrushDetail: BrushDetail
    @JvmField var currentBrushColor: ColorItem

    init {
        // This must be set before drawView is configured below, which reads its color.
        currentBrushColor = ColorItem(-1L, context.themeColor(R.attr.colorPrimary))
        // post defers DeferredActionRunnable until after construction, so it runs on the UI thread
        // once the view is attached.
        post(DeferredActionRunnable(this))

        binding.drawView.apply {
            canDraw = true
            drawTool = DrawTool.DrawToolType
            drawWidth = context.dpToPxFloat(10)
            drawColor = currentBrushColor.color
        }

        updateUndoRedoState(this)

        binding.btnUndo.setOnClickListener(ToolbarClickListener(this, 0))
        binding.btnRedo.setOnClickListener(ToolbarClickListener(this, 1))

        binding.drawView.listener = NoteDrawListener(this)

        binding.btnSize.setOnClickListener(DrawOptionTabClickListener(this, context, 0))
        binding.btnStraight.setOnClickListener(ToolbarClickListener(this, 2))
        binding.btnFreehand.setOnClickListener(ToolbarClickListener(this, 3))
        binding.btnColor.setOnClickListener(DrawOptionTabClickListener(this, context, 1))
        binding.btnComplete.setOnClickListener(ToolbarClickListener(this, 4))

        // Runs the size button's listener once, as a tap would, so a tab is active from the start.
        binding.btnSize.performClick()
    }

    fun updateBrushColor(
        newBrushColor: ColorItem
    ) {
        currentBrushColor = newBrushColor
        binding.drawView.run {
            drawColor = newBrushColor.color
            val tool = drawTool
            // A bitmap pen carries tinted bitmaps, so a new color rebuilds the tool with retinted
            // bitmaps and keeps its scale and width. A transparent color keeps the old tint,
            // although drawColor still becomes transparent.
            if (tool is DrawTool.BitmapPen) {
                if (newBrushColor.color != Color.TRANSPARENT) {
                    drawTool = DrawTool.BitmapPen(
                        tool.bitmaps.tintBitmaps(newBrushColor.color),
                        tool.scaledScale, tool.scaledWidth
                    )
                }
            }
        }
    }
}
