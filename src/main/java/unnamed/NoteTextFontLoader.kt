package unnamed

import android.content.Context
import android.widget.EditText
import android.widget.Toast
import com.dornenex.toxx.R
import kotlin.jvm.internal.Ref

class NoteTextFontLoader(
    private val textStore: StickerAdapter,
    private val noteEntry: NoteTextFontEntity,
    private val noteTextView: NoteTextView,
    private val context: Context,
    private val fontHolder: Ref.ObjectRef<DialogController?>
) {

    suspend fun apply() {
        // The entry is marked selected only while its font loads. It is cleared below once the
        // typeface is applied.
        textStore.setSelectedId(noteEntry.id)
        val result = noteTextView.viewModel.loadTextFont(noteEntry)
        val fontFile = when (result) {
            is DataResult.Success -> {
                result.data
            }
            is DataResult.Failure -> {
                Toast.makeText(
                    context,
                    centerAlignText(
                        context.getErrorMessage(result.exception)
                    ),
                    Toast.LENGTH_SHORT
                ).show()
                // On failure the typeface is still applied with a null file, and the entry still
                // becomes current.
                null
            }
        }
        (noteTextView.binding.editText as EditText).typeface = TypefaceLoader.loadTypeface(
            context, fontFile, noteTextView.isBold
        )
        (noteTextView.binding.editText as EditText).setTag(R.id.tag_note_text_font, noteEntry)
        textStore.setSelectedId(null)
        textStore.setCurrentId(noteEntry.id)
        noteTextView.onUpdateText?.invoke(noteTextView.buildText())
        fontHolder.value = null
    }
}
