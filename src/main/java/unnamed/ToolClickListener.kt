/*
 * One click listener serves every button of the work toolbar, and the kind fixed at construction
 * picks the action. A list toggle sets the list's mode unless currentMode already equals it, in
 * which case it sets mode 2, so a second click closes the list. Bold edits the spans of the
 * toolbar's edit text directly.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import com.dornenex.toxx.app.work.edit.WorkToolbar

/**
 * The work toolbar's clicks, by kind: 0 text options, 1/2 text size up/down, 3 colour list, 4 font list, 5 the
 * time, 6 an image, 7 alignment, 8 bullets, 9 numbers, 10 bold, 11 done. A second click on an open list closes it.
 */
class ToolClickListener(private val toolbar: WorkToolbar, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // For example, with currentMode 3 the click sets mode 2, and with any other mode it
            // sets mode 3.
            0 -> toolbar.setMode(if (toolbar.currentMode == 3) 2 else 3)
            // Kind 1 passes true and kind 2 passes false to the callback; with no callback set,
            // nothing happens.
            1, 2 -> toolbar.callback?.onVisibilityChanged(kind == 1)
            3 -> toolbar.setMode(if (toolbar.currentMode == 1) 2 else 1)
            4 -> toolbar.setMode(if (toolbar.currentMode == 0) 2 else 0)
            5 -> InsertTimestampAction(toolbar).invoke()
            6 -> toolbar.callback?.onModeChanged()
            7 -> {
                toolbar.cycleAlignment(view)
                toolbar.callback?.onAlignmentChanged()
            }
            // The click is forwarded to the matching tool's own view; first throws
            // NoSuchElementException if toolItems has no BulletListItem.
            8 -> toolbar.toolItems.first { it is BulletListItem }.getView(view.context).performClick()
            9 -> toolbar.toolItems.first { it is ListNumberItem }.getView(view.context).performClick()
            10 -> {
                val editText = toolbar.editText
                val text = editText.editableText
                val start = editText.selectionStart
                val end = editText.selectionEnd
                // getSpans returns bold spans that overlap the selection, including ones reaching
                // past it, and those are removed whole.
                val bold = text.getSpans(start, end, StyleSpan::class.java).filter { it.style == Typeface.BOLD }
                bold.forEach { text.removeSpan(it) }
                // Bold is added only when none was found and the selection is not empty, so a
                // click on bold text removes bold and a click on plain selected text adds it.
                if (bold.isEmpty() && start < end) {
                    // SPAN_EXCLUSIVE_INCLUSIVE makes text typed at the span's end bold too, but
                    // not text typed at its start.
                    text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                // The button's selected state is true exactly when no bold span was found before
                // this click.
                view.isSelected = bold.isEmpty()
            }
            else -> {
                // Done, and any kind above 10, goes back to mode 2, takes focus off the editor and
                // hides the soft keyboard.
                toolbar.setMode(2)
                toolbar.editText.clearFocus()
                view.context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
}
