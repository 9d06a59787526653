/*
 * A drawing panel configured in init for freehand pen strokes, 10 dp wide, in the theme's primary
 * color. It holds the current DrawStyle and an optional paper size. Undo, redo and the option
 * buttons are handled by small listener objects that receive this view and an index.
 * refreshUndoRedo mirrors the draw view's undo and redo state onto the two buttons, and applyStyle
 * pushes a new color into the draw view and any scaled tool. The lateinit activity, viewModel,
 * onComplete and onDismiss are never assigned here, so whoever creates the view must set them
 * before anything reads them.
 */
package com.dornenex.toxx.app.note

import android.graphics.Bitmap
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.dornenex.toxx.R
import com.dornenex.toxx.app.note.databinding.ViewNoteDrawBinding
import com.dornenex.toxx.app.note.databinding.ViewNoteDrawSizeBinding
import com.dornenex.toxx.presentation.note.NoteViewModel
import unnamed.AppUtils
import unnamed.DrawListener
import unnamed.DrawStyle
import unnamed.NoteClickListener
import unnamed.NoteContextClickListener
import unnamed.PaperSize
import unnamed.PenTool
import unnamed.PostLayoutAction
import unnamed.ScaledDrawTool
import unnamed.ThemeColors
import unnamed.ToolUtils

class NoteDrawView(
    context: NoteActivity,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding: ViewNoteDrawBinding = ViewNoteDrawBinding.inflate(LayoutInflater.from(context), this)

    lateinit var activity: FragmentActivity
    lateinit var viewModel: NoteViewModel
    lateinit var onComplete: (Bitmap, Size, RectF, PaperSize, List<DrawStyle>) -> Unit
    lateinit var onDismiss: () -> Unit

    lateinit var style: DrawStyle
    var paper: PaperSize? = null

    init {
        style = DrawStyle(
            -1L,
            ThemeColors.fromAttr(context, R.attr.colorPrimary)
        )
        // post defers this action until after the constructor returns, and for a view not yet
        // attached, until it is attached.
        post(PostLayoutAction(this, 9))

        binding.run {
            drawView.run {
                canDraw = true
                drawTool = PenTool
                drawWidth = AppUtils.dpToPx(context, 10)
                drawColor = style.color
            }
            // Called before any stroke, so both buttons start out matching the draw view's initial
            // history.
            refreshUndoRedo()
            imageButtonUndo.setOnClickListener(NoteClickListener(this@NoteDrawView, 0))
            imageButtonRedo.setOnClickListener(NoteClickListener(this@NoteDrawView, 1))
            drawView.setListener(DrawListener(this@NoteDrawView))

            textViewSize.setOnClickListener(NoteContextClickListener(this@NoteDrawView, context, 0))
            textViewHistory.setOnClickListener(NoteClickListener(this@NoteDrawView, 2))
            textViewColor.setOnClickListener(NoteClickListener(this@NoteDrawView, 3))
            textViewBackgroundPaper.setOnClickListener(NoteContextClickListener(this@NoteDrawView, context, 1))
            textViewOk.setOnClickListener(NoteContextClickListener(this@NoteDrawView, context, 2))
            // Simulates a tap on the size option so its handler runs once at startup; it must come
            // after the listeners above are set.
            textViewSize.performClick()
        }
    }

    fun refreshUndoRedo() {
        binding.run {
            imageButtonUndo.isEnabled = drawView.canUndo
            imageButtonRedo.isEnabled = drawView.canRedo
        }
    }

    // Moves the thumb docker to the position of the slider's current value
    fun updateThumbPosition(sizeBinding: ViewNoteDrawSizeBinding) {
        val width = sizeBinding.slider.width
        // The slider has zero width before layout, so the thumb is left untouched until a later
        // call after measuring.
        if (width == 0) {
            return
        }
        sizeBinding.imageThumb.visibility = View.VISIBLE
        val docker = sizeBinding.viewThumbDocker
        val params = docker.layoutParams as ConstraintLayout.LayoutParams
        val start = AppUtils.dpToPxInt(context, 16)
        val trackWidth = width - AppUtils.dpToPx(context, 32)
        val slider = sizeBinding.slider
        // The offset is proportional to value/valueTo, so it is measured from zero rather than
        // from valueFrom. For example, width 1000 px at density 2 gives start 32 and track 936, so
        // value 5 of 20 puts the docker at 32 + 234 = 266 px.
        params.marginStart = start + (slider.value * trackWidth / slider.valueTo).toInt()
        // Reassigning layoutParams requests a new layout; changing the margin alone would not move
        // the docker.
        docker.layoutParams = params
    }

    fun applyStyle(style: DrawStyle) {
        this.style = style
        binding.run {
            drawView.drawColor = style.color
            val drawTool = drawView.drawTool
            if (drawTool is ScaledDrawTool) {
                val color = style.color
                // A color of 0 still sets drawColor but leaves a scaled tool's items keeping their
                // old colors.
                if (color != 0) {
                    // Assigning a copied tool, rather than changing the current one, makes the
                    // draw view's setter receive the recolored items.
                    drawView.drawTool = drawTool.copy(
                        items = ToolUtils.applyColor(color, drawTool.items)
                    )
                }
            }
        }
    }
}
