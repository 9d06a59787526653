package unnamed

import android.graphics.RectF
import android.text.Layout

/** One layer of a note's page (NoteContent.layers), as NoteContentMapper stores it in note.json. */
sealed class NoteLayer {

    data class NoteTextLayer(
        @JvmField val text: String,
        @JvmField val rect: RectF,
        @JvmField val font: NoteTextFontEntity,
        @JvmField val color: Int,
        @JvmField val textSize: Int,
        @JvmField val rotation: Float,
        @JvmField val alpha: Float,
        @JvmField val alignment: Layout.Alignment,
        @JvmField val bold: Boolean,
        @JvmField val extraLetterSpacingInEms: Float,
        @JvmField val extraLineSpacingInDp: Int,
    ) : NoteLayer() {
        /** The text colour's catalogue entry, when the colour came from the list (NoteActivity's tag_note_text_color). */
        @JvmField
        var colorEntity: NoteTextColor? = null
    }

    /** An image; a tint of 0 means none. */
    data class NoteImageLayer(
        @JvmField val rect: RectF,
        @JvmField val source: ImageSource,
        @JvmField val rotation: Float,
        @JvmField val alpha: Float,
        @JvmField val tintable: Boolean,
        @JvmField val tint: Int,
        @JvmField val horizontallyFlipped: Boolean,
    ) : NoteLayer()
}
