package unnamed

import android.graphics.Bitmap

/**
 * A brush ready to draw with (NoteViewModel.NoteEvent.Draw; the brush panel's choice, SubmitNoteBrushWork): the
 * catalogue brush's id and type with the images its archive holds. The members are those its readers take:
 * NoteUiStateObserver's draw tools and NoteActionListener's usage event (valid: a catalogue brush, id above 0).
 */
class BrushDetail(
    @JvmField val id: Long,
    @JvmField val type: Int,
    @JvmField val bitmaps: List<Bitmap>,
    @JvmField val spacingPercent: Float = 0f,
    @JvmField val rotate: Boolean = false,
    @JvmField val dotted: Boolean = false,
    @JvmField val isCustom: Boolean = false,
    @JvmField val hasColor: Boolean = false,
) {
    @JvmField
    val valid = id > 0

    /** The single image of an arrow brush (its first). */
    val bitmap: Bitmap?
        get() = bitmaps.firstOrNull()
}
