/*
 * Loads a note's text font into its edit field. It reads the font entity tagged on the edit view,
 * or uses EMPTY, and asks the view model to load it. It then applies the resulting typeface, marks
 * the text bold and reports the rebuilt text.
 */
package unnamed

import android.content.Context
import com.dornenex.toxx.R
import java.io.File
import kotlinx.coroutines.CoroutineScope

class NoteTextFontLoadJob(
    private val noteTextView: NoteTextView,
    private val appContext: Context,
    private val marker: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val tag = noteTextView.binding.edit.getTag(R.id.tag_note_text_font)
        val entity = if (tag is NoteTextFontEntity) tag else NoteTextFontEntity.EMPTY

        val editText = noteTextView.binding.edit
        // Any non-success result becomes a null file for the typeface loader.
        val result = noteTextView.viewModel.loadTextFont(entity) as? DataResult.Success

        editText.typeface = TypefaceLoader.INSTANCE.loadTypeface(
            appContext, result?.data as? File, true
        )
        noteTextView.isBold = true
        noteTextView.onUpdateText?.invoke(noteTextView.buildText())
    }
}
