/*
 * Re-renders a rich text editor from its own trimmed HTML and restores the caret, then replaces
 * font tag spans with typefaces loaded from files the activity's view model resolves.
 */
package unnamed

import com.chinalwb.are.AREditText
import androidx.lifecycle.lifecycleScope
import com.dornenex.toxx.app.work.WorkActivity
import kotlinx.coroutines.launch

class RefreshTextCoroutine(
    private val editText: AREditText,
    private val activity: WorkActivity
) {

    /** Runs [refresh] in the activity's lifecycle scope (WorkToolbarListener, when a text area takes the focus). */
    fun launch() = activity.lifecycleScope.launch { refresh() }

    suspend fun refresh() {
        val selection = editText.selectionStart
        val html = EditTextHelper.getTrimmedHtml(editText)
        // Clears the editor before the trimmed HTML is re-applied.
        editText.setText(null)
        EditTextHelper.setHtml(editText, html)

        // Trimming can shorten the text, so the old caret index is restored only while it still
        // fits.
        if (selection <= editText.length()) {
            EditTextHelper.setSafeSelection(editText, selection)
        }

        val text = editText.editableText
        SuperTypefaceSpan.replaceTagWithTypeface(text) { span ->
            activity.viewModel.loadFontFile(span.source).let {
                TypefaceLoader.INSTANCE.loadFromFile(it)
            }
        }
    }
}
