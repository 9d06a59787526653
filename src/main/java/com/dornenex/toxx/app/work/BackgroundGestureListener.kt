package com.dornenex.toxx.app.work

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.getSystemService

/**
 * A tap on the work page's background below the top of its text area puts the cursor at the end of that text
 * and shows the keyboard.
 */
class BackgroundGestureListener(
    private val top: Int,
    private val editText: EditText,
    private val activity: WorkActivity
) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (e.y < top) return false
        editText.requestFocus()
        editText.setSelection(editText.length())
        activity.getSystemService<InputMethodManager>()?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        return true
    }
}
