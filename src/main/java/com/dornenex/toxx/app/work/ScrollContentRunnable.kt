package com.dornenex.toxx.app.work

import android.graphics.Rect

/** After typing, the work page scrolls so that the cursor's line of the focused text area is in view. */
class ScrollContentRunnable(private val activity: WorkActivity) : Runnable {
    override fun run() {
        val editor = activity.getFocusedEditor() ?: return
        val layout = editor.layout ?: return
        val line = layout.getLineForOffset(editor.selectionStart.coerceAtLeast(0))
        val rect = Rect(0, layout.getLineTop(line), editor.width, layout.getLineBottom(line))
        editor.requestRectangleOnScreen(rect)
    }
}
