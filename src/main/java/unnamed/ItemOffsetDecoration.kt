package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Item decoration that hands each item's offsets, with its adapter position and layout manager, to computeItemOffsets. */
abstract class ItemOffsetDecoration(private val spanSizeLookup: Any?) : RecyclerView.ItemDecoration() {
    abstract fun computeItemOffsets(
        outRect: Rect, view: View, position: Int, parent: RecyclerView, state: RecyclerView.State,
        layoutManager: RecyclerView.LayoutManager
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager ?: return
        computeItemOffsets(outRect, view, parent.getChildAdapterPosition(view), parent, state, layoutManager)
    }
}
