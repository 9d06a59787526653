// Stand-in for the note editor's sticker parent of the app's patched StickerView library (its note module,
// com.xiaopo.flying.note; served by no registry): hosts one full-size StickerView2 per sticker, tracks the one being
// handled (selected), keeps the history of sticker operations for undo and redo, and scrolls the page it sits in.
// Only the members the app's code calls, under the names it calls them by.
package com.xiaopo.flying.note

import android.content.Context
import android.util.AttributeSet
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.view.children
import com.xiaopo.flying.sticker.BitmapStickerIcon
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.TextSticker
import unnamed.EditableStickerState
import unnamed.StickerOperation
import unnamed.StickerView2
import kotlin.math.ceil

class StickerParentView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface OnStickerOperationListener {
        fun onStickerAdded(sticker: Sticker) {}
        fun onStickerSelected(sticker: Sticker) {}
        fun onStickerUnselected(sticker: Sticker) {}
        fun onStickerDeselected(sticker: Sticker) {}
        fun onStickerRemoved(sticker: Sticker) {}
        fun onStickerTapped(sticker: Sticker) {}
        fun onStickerFlipped(sticker: Sticker) {}
        fun onStickerMirrored(sticker: Sticker) {}
        fun onCanvasSettled(payload: Any?) {}
        fun onCanvasChanged(payload: Any?) {}
        fun onHistoryChanged() {}
    }

    @get:JvmName("getIcons\$library_note_release")
    val icons = ArrayList<BitmapStickerIcon>()

    /** Shared by all sticker views: border paints, gesture buffers and the touch slop. */
    val editableState = EditableStickerState(
        context, 0f, null, null, null, null, null, null, null, null, null, null,
        ViewConfiguration.get(context).scaledTouchSlop, null, null, null, null, null, false, 0, 0f, 2093054
    )

    @JvmField
    var currentHandlingItem: StickerView2? = null

    @JvmField
    var stickerOperationListener: OnStickerOperationListener? = null

    /** Operations done, oldest first; historyIndex is the last one applied (-1: none). */
    @JvmField
    val operationHistory = ArrayList<StickerOperation>()

    @JvmField
    var historyIndex = -1

    @get:JvmName("getStopHandlingRunnable\$library_note_release")
    val stopHandlingRunnable = Runnable { releaseHandling() }

    /** The page this view scrolls in: the nearest ScrollView above it. */
    @get:JvmName("getScrollView\$library_note_release")
    val scrollView: ScrollView
        get() {
            var parent = parent
            while (parent != null && parent !is ScrollView) parent = parent.parent
            return parent as ScrollView
        }

    val canUndo: Boolean
        get() = historyIndex >= 0

    val canRedo: Boolean
        get() = historyIndex < operationHistory.size - 1

    val handlingSticker: Sticker?
        get() = currentHandlingItem?.sticker

    fun getCurrentHandlingItem(): StickerView2? = currentHandlingItem

    fun setCurrentHandlingItem(view: StickerView2?) {
        currentHandlingItem = view
    }

    fun getOnStickerOperationListener(): OnStickerOperationListener? = stickerOperationListener

    fun setOnStickerOperationListener(listener: OnStickerOperationListener?) {
        stickerOperationListener = listener
    }

    fun setTextStickerHint(hint: String) {
        editableState.doubleTapTextScaffold.setText(hint)
    }

    /** Records an operation; the ones undone before it are dropped. */
    fun pushHistory(operation: StickerOperation) {
        while (operationHistory.size > historyIndex + 1) operationHistory.removeAt(operationHistory.size - 1)
        operationHistory.add(operation)
        historyIndex = operationHistory.size - 1
        stickerOperationListener?.onHistoryChanged()
    }

    fun findStickerView(sticker: Sticker?): StickerView2? =
        children.firstOrNull { it is StickerView2 && it.sticker === sticker } as StickerView2?

    /** Places the sticker: xr, yr its centre as fractions of this view; widthRatio its width as one (0: half the fitting size); aspectRatio its width over height (0: its own). */
    fun placeSticker(
        sticker: Sticker,
        xr: Float = 0.5f,
        yr: Float = 0.5f,
        rotation: Float = 0f,
        widthRatio: Float = 0f,
        aspectRatio: Float = 0f,
        hflip: Boolean = false,
        vflip: Boolean = false,
        select: Boolean = false,
        skipHistory: Boolean = false,
        onCreated: ((StickerView2) -> Unit)? = null
    ) {
        if (!isLaidOut) {
            post { placeSticker(sticker, xr, yr, rotation, widthRatio, aspectRatio, hflip, vflip, select, skipHistory, onCreated) }
            return
        }
        // A text narrower than the box's shape takes its shape, its height kept: scaled to the box's width, it fills the box's height.
        if (aspectRatio > 0f && sticker is TextSticker && sticker.width < sticker.height * aspectRatio) {
            sticker.setBoxSize(ceil(sticker.height * aspectRatio).toInt(), sticker.height)
            sticker.updateTextLayout()
        }
        val sw = sticker.width.toFloat()
        val sh = sticker.height.toFloat()
        val scale = if (widthRatio > 0f) width * widthRatio / sw else minOf(width / sw, height / sh) / 2f
        val scaleY = if (aspectRatio > 0f && sticker is DrawableSticker) sw * scale / aspectRatio / sh else scale
        val cx = width * xr
        val cy = height * yr
        sticker.matrix.reset()
        sticker.matrix.postScale(scale, scaleY)
        sticker.matrix.postTranslate(cx - sw * scale / 2f, cy - sh * scaleY / 2f)
        sticker.matrix.postRotate(rotation, cx, cy)
        if (hflip) {
            sticker.matrix.postScale(-1f, 1f, cx, cy)
            sticker.flippedHorizontally = true
        }
        if (vflip) {
            sticker.matrix.postScale(1f, -1f, cx, cy)
            sticker.flippedVertically = true
        }
        val view = newStickerView(sticker)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // A sticker put back (skipHistory: a saved note restored) is no change: no history entry, no added call.
        if (!skipHistory) {
            pushHistory(StickerOperation.StickerZIndex(sticker, indexOfChild(view)))
            stickerOperationListener?.onStickerAdded(sticker)
        }
        if (select) handleSticker(view)
        onCreated?.invoke(view)
        invalidate()
    }

    /** Puts a sticker back at a child index (undo of a removal, redo of an addition); history untouched. */
    fun addStickerAt(sticker: Sticker?, index: Int) {
        if (sticker == null || findStickerView(sticker) != null) return
        addView(newStickerView(sticker), index.coerceIn(0, childCount), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        stickerOperationListener?.onStickerAdded(sticker)
    }

    /** Takes a sticker off (undo of an addition, redo of a removal); history untouched. */
    fun removeSticker(sticker: Sticker?) {
        val view = findStickerView(sticker) ?: return
        if (view === currentHandlingItem) stopHandling(view)
        removeView(view)
        stickerOperationListener?.onStickerRemoved(view.sticker)
    }

    fun handleSticker(view: StickerView2) {
        currentHandlingItem?.takeIf { it !== view }?.let { stopHandling(it) }
        view.setHandling(true)
        currentHandlingItem = view
        view.bringToFront()
        stickerOperationListener?.onStickerSelected(view.sticker)
        view.invalidate()
    }

    fun stopHandling(view: StickerView2) {
        view.setHandling(false)
        if (currentHandlingItem === view) currentHandlingItem = null
        stickerOperationListener?.onStickerUnselected(view.sticker)
        view.invalidate()
    }

    fun releaseHandling() {
        currentHandlingItem?.let { stopHandling(it) }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        children.forEach { it.isEnabled = enabled }
    }

    private fun newStickerView(sticker: Sticker) = StickerView2(context, null, 0).also {
        it.attach(this, sticker, editableState)
    }

    companion object {
        const val NONE = 0

        /** placeSticker for Java callers: each set bit of mask (1 shl i for argument i after the view) takes that argument's default. */
        @JvmStatic
        fun addStickerWithDefaults(
            view: StickerParentView, sticker: Sticker, xr: Float, yr: Float, rotation: Float, widthRatio: Float,
            aspectRatio: Float, hflip: Boolean, vflip: Boolean, select: Boolean, skipHistory: Boolean,
            onCreated: ((StickerView2) -> Unit)?, mask: Int
        ) {
            view.placeSticker(
                sticker,
                if (mask and 2 != 0) 0.5f else xr,
                if (mask and 4 != 0) 0.5f else yr,
                if (mask and 8 != 0) 0f else rotation,
                if (mask and 16 != 0) 0f else widthRatio,
                if (mask and 32 != 0) 0f else aspectRatio,
                if (mask and 64 != 0) false else hflip,
                if (mask and 128 != 0) false else vflip,
                if (mask and 256 != 0) false else select,
                if (mask and 512 != 0) false else skipHistory,
                if (mask and 1024 != 0) null else onCreated
            )
        }
    }
}
