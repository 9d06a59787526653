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

class NoteDrawView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, null) {

    companion object {
        @JvmField
        val DEFAULT_TOOL_INDEX = 0

        fun updateUndoRedoState(view: NoteDrawView) = view.binding.run {
            btnUndo.isEnabled = viewDraw.canUndo
            btnRedo.isEnabled = viewDraw.canRedo
        }

        fun updateSizeThumb(holder: ExplorerWordsSubmitBinding, view: NoteDrawView) {
            val sliderWidth = holder.slider.width
            // Before the first layout the slider has no width, so the thumb stays hidden and
            // unplaced until a later call.
            if (sliderWidth == 0) {
                return
            }

            holder.imageThumb.isVisible = true
            val params = holder.viewThumbDocker.layoutParams as LayoutParams
            // Positions the thumb docker along the slider track, keeping a 16dp inset on each side
            params.marginStart = view.context.dpToPxInt(16) +
                    (holder.slider.value * (sliderWidth - view.context.dpToPx(32)) /
                            holder.slider.valueTo).toInt()
            // Reassigning layoutParams requests a new layout. For example, at 1dp = 1px, value 50
            // of 100 on a 232px slider gives a margin of 16 + 50 × 200 / 100 = 116px.
            holder.viewThumbDocker.layoutParams = params
        }
    }

    private val binding = ViewNoteDrawBinding.inflate(LayoutInflater.from(context), this)

    lateinit var viewModel: NoteViewModel

    lateinit var activity: JournalNoteFragment

    lateinit var onComplete: (Bitmap, Size, RectF, BrushDetail, List<BrushColor>) -> Unit

    lateinit var onDismiss: () -> Unit

    lateinit var currentBrushDetail: BrushDetail
    private var currentBrushColor: BrushColor

    init {
        // This must be set before viewDraw is configured below, which reads its color.
        currentBrushColor = BrushColor(-1L, getColorCompat(context, R.attr.colorPrimary))
        // Posting defers this until after construction, on a later turn of the message loop.
        post(OnLayoutRunnable(this))

        binding.viewDraw.apply {
            canDraw = true
            drawTool = DrawTool.DrawToolType
            drawWidth = context.dpToPx(10)
            drawColor = currentBrushColor.color
        }

        updateUndoRedoState(this)

        binding.btnUndo.setOnClickListener(NoteDrawClickListener(this, 0))
        binding.btnRedo.setOnClickListener(NoteDrawClickListener(this, 1))

        binding.viewDraw.listener = NoteDrawListener(this)

        binding.btnSize.setOnClickListener(NoteDrawSizeClickListener(this, context, 0))
        binding.btnStraightLine.setOnClickListener(NoteDrawClickListener(this, 2))
        binding.btnCurve.setOnClickListener(NoteDrawClickListener(this, 3))
        binding.btnColor.setOnClickListener(NoteDrawSizeClickListener(this, context, 1))
        binding.btnComplete.setOnClickListener(NoteDrawClickListener(this, 4))

        // Simulates a tap so the size button's listener runs once at startup.
        binding.btnSize.performClick()
    }

    fun updateBrushColor(
        newBrushColor: BrushColor
    ) {
        currentBrushColor = newBrushColor
        binding.viewDraw.run {
            drawColor = newBrushColor.color
            val tool = drawTool
            // Bitmap tools draw pre-tinted bitmaps, so the tool is rebuilt with the new tint and
            // keeps its scale and width.
            if (tool is DrawTool.BitmapDrawTool) {
                // A transparent color leaves the bitmaps' previous tint, and only drawColor
                // changes.
                if (newBrushColor.color != Color.TRANSPARENT) {
                    drawTool = DrawTool.BitmapDrawTool(
                        tool.bitmaps.tintBitmaps(newBrushColor.color),
                        tool.scaledScale, tool.scaledWidth
                    )
                }
            }
        }
    }
}
