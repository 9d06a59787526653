/*
 * Sorting frame details reads each side's layer index through safe casts, trying Text first and
 * then Sticker.
 */
package unnamed

import com.dornenex.toxx.data.data.NoteFrameDetailData
import java.util.Comparator

// Orders text and sticker details by layer index; anything else counts as 0.
class NoteFrameDetailOrderComparator : Comparator<NoteFrameDetailData> {
    override fun compare(a: NoteFrameDetailData, b: NoteFrameDetailData): Int {
        val aOrder = (a as? NoteFrameDetailData.Text)?.layerIndex
            ?: (a as? NoteFrameDetailData.Sticker)?.layerIndex
            ?: 0
        val bOrder = (b as? NoteFrameDetailData.Text)?.layerIndex
            ?: (b as? NoteFrameDetailData.Sticker)?.layerIndex
            ?: 0
        // A Text at layer 2 against another kind of detail compares 2 with 0, gives a positive
        // result and sorts the other one first.
        return compareValues(aOrder, bOrder)
    }
}
