/*
 * Applies a chosen font to a note's edit field. It selects the entry in the adapter, loads the
 * font through the view model, and sets the typeface and tag on the field. It then marks the entry
 * current and sends the rebuilt text to the listener.
 */
package unnamed

import android.content.Context
import android.widget.EditText
import android.widget.Toast
import com.dornenex.toxx.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class NoteTextFontLoader(
    private val textStore: StickerAdapter,
    private val noteEntry: NoteTextFontEntity,
    private val noteTextView: NoteTextView,
    private val context: Context,
    private val fontHolder: Ref.ObjectRef<Job?>,
    private val marker: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = apply()

    suspend fun apply() {
        textStore.setSelectedId(noteEntry.id)
        val result = noteTextView.viewModel.loadTextFont(noteEntry)
        val fontFile = when (result) {
            is DataResult.Success -> {
                result.data
            }
            is DataResult.Failure -> {
                Toast.makeText(
                    context,
                    context.getErrorMessage(result.exception).centerAlignText(),
                    Toast.LENGTH_SHORT
                ).show()
                // On failure the user sees a toast, and the typeface is still built from a null
                // font file.
                null
            }
        }
        (noteTextView.binding.edit as EditText).typeface = TypefaceLoader.INSTANCE.loadTypeface(
            context, fontFile, noteTextView.isBold
        )
        (noteTextView.binding.edit as EditText).setTag(R.id.tag_note_text_font, noteEntry)
        // Selection is cleared only after the typeface is set, and the entry then becomes the
        // current one.
        textStore.setSelectedId(null)
        textStore.setCurrentId(noteEntry.id)
        noteTextView.onUpdateText?.invoke(noteTextView.buildText())
        // Clears the job held in fontHolder once the load has finished.
        fontHolder.element = null
    }
}
