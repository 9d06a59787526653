/*
 * Loads the font tagged on the note editor's edit text through the view model, applies the
 * resulting typeface, clears bold and republishes the rebuilt text; invoke lets it run as a
 * suspending block on a coroutine scope.
 */
package com.dornenex.toxx.app.note

import android.content.Context
import com.dornenex.toxx.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import unnamed.DataResult
import unnamed.NoteTextFontEntity
import unnamed.NoteTextView
import unnamed.TypefaceLoader

class NoteTextFontApplier(
    private val editor: NoteTextView,
    private val context: Context,
    private val marker: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = apply()

    suspend fun apply() {
        // Falls back to the default font when the edit text carries no font tag
        val font = editor.binding.edit.getTag(R.id.tag_note_text_font) as? NoteTextFontEntity
            ?: NoteTextFontEntity.EMPTY

        editor.binding.edit.typeface = TypefaceLoader.INSTANCE.loadTypeface(
            context,
            (editor.viewModel.loadTextFont(font) as? DataResult.Success<*>)?.data as File?,
            false
        )
        editor.isBold = false
        editor.onUpdateText?.invoke(editor.buildText())
    }
}
