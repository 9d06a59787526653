package com.dornenex.toxx.app.note

import android.content.Context
import com.dornenex.toxx.R
import java.io.File

class NoteTextFontApplier(
    private val editor: NoteTextView,
    private val context: Context
) {
    suspend fun apply() {
        // Falls back to the default font when the edit text carries no font tag
        val font = editor.binding.editText.getTag(R.id.tag_note_text_font) as? NoteTextFontEntity
            ?: NoteTextFontEntity.EMPTY

        // Any non-Success outcome gives a null file; a non-File payload throws ClassCastException.
        editor.binding.editText.typeface = TypefaceLoader.loadTypeface(
            context,
            (editor.viewModel.loadTextFont(font) as? Outcome.Success<*>)?.data as File?,
            false
        )
        // Cleared before buildText runs; no update is sent when onUpdateText is null.
        editor.isBold = false
        editor.onUpdateText?.invoke(editor.buildText())
    }
}
