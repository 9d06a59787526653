/*
 * Exposes the injected font mapper as a function type, delegating conversion to mapWith.
 */
package unnamed

import com.dornenex.toxx.data.data.NoteTextFontData

class NoteTextFontMapper(
    val mapper: NoteTextFontDataMapper,
) : (NoteTextFontData) -> NoteTextFont {
    override fun invoke(n: NoteTextFontData) = n.mapWith(mapper)
}
