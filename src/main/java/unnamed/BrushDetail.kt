package unnamed

import android.graphics.Bitmap

/**
 * A brush ready to draw with (NoteViewModel.NoteEvent.Draw): its type picks the draw panel's tool (NoteUiStateObserver),
 * with the images, spacing and rotation that tool draws with.
 */
class BrushDetail(
    @JvmField val type: Int,
    @JvmField val bitmap: Bitmap?,
    @JvmField val dotted: Boolean,
    @JvmField val bitmaps: List<Bitmap>,
    @JvmField val spacingPercent: Float,
    @JvmField val rotate: Boolean,
    @JvmField val isCustom: Boolean,
    @JvmField val hasColor: Boolean,
)
