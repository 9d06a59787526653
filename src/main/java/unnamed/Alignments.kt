package unnamed

import android.text.Layout
import android.view.Gravity

/** A text area's alignment as its editor's gravity: centre, opposite (end), else start. */
fun Layout.Alignment?.toGravity(): Int = when (this) {
    Layout.Alignment.ALIGN_CENTER -> Gravity.CENTER_HORIZONTAL
    Layout.Alignment.ALIGN_OPPOSITE -> Gravity.END
    else -> Gravity.START
}
