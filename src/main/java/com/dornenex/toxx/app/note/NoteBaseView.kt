package com.dornenex.toxx.app.note

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.doOnDetach

/**
 * Shows a note editor panel at the bottom of [container]. While it is shown, back closes it
 * (onBackListener); [onDetach] runs once the panel leaves the window.
 */
fun setUpNoteView(activity: NoteActivity, view: View, container: ViewGroup, onDetach: (() -> Unit)?) {
    container.addView(
        view,
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { gravity = Gravity.BOTTOM }
    )
    val onBackListener = `NoteBaseViewKt$setUpNoteView$onBackListener$1`(activity)
    activity.onBackPressedDispatcher.addCallback(activity, onBackListener)
    view.doOnDetach {
        onBackListener.remove()
        onDetach?.invoke()
    }
}
