/*
 * Spaces the items of a GridLayoutManager grid in either orientation. For each item it reads the
 * span index and span size, then splits the cross-axis spacing across columns in proportion to
 * span position, so the gap between neighbors adds up to one full spacing. Along the scroll axis,
 * the first and last lines get full outer spacing and half spacing between lines. Reverse layout
 * swaps which side counts as the outer edge.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private var horizontalSpacing: Int,
    private var verticalSpacing: Int,
    private var gridLayoutManager: GridLayoutManager,
    private var spanSizeLookup: GridLayoutManager.SpanSizeLookup? = null
) : ItemOffsetDecoration(null) {

    /**
     * Fills outRect for one item; an item whose span index is still -1 gets no offsets at all.
     */
    override fun computeItemOffsets(
        outRect: Rect,
        view: View,
        position: Int,
        parent: RecyclerView,
        state: RecyclerView.State,
        layoutManager: RecyclerView.LayoutManager
    ) {
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        val stripEdge = layoutParams.spanIndex
        if (stripEdge == -1) {
            return
        }

        val itemCount = layoutManager.itemCount
        val spanCount = gridLayoutManager.spanCount
        val spanSize = layoutParams.spanSize
        if (gridLayoutManager.orientation == GridLayoutManager.VERTICAL) {
            val remainingSpans = spanCount - stripEdge
            // Example with 3 spans, spacing 30 and span size 1: span index 0 gets left 30 and
            // right 10, index 1 gets 20 and 20, and index 2 gets 10 and 30, so every gap between
            // columns sums to 30.
            val beforeEdge = remainingSpans / spanCount.toFloat() * horizontalSpacing
            val afterEdge = (stripEdge + spanSize) / spanCount.toFloat() * horizontalSpacing
            // whether the item sits in the first and/or the last line
            val latterEdge = position <= stripEdge
            // True when this item's position plus the spans left in its line reaches the last
            // adapter index; e.g. with 3 spans and 7 items, position 6 at span index 0 gives 3 - 1
            // + 6 = 8 >= 6.
            val lastEdge = remainingSpans - spanSize + position >= itemCount - 1
            // Set when the item is in exactly one of the first and last lines; an item in both, as
            // in a single-line grid, gets full spacing on both sides.
            val singleEdge = latterEdge != lastEdge

            outRect.left = beforeEdge.toInt()
            outRect.right = afterEdge.toInt()
            if (latterEdge) {
                if (gridLayoutManager.reverseLayout) {
                    outRect.bottom = verticalSpacing
                    outRect.top = if (singleEdge) verticalSpacing / 2 else verticalSpacing
                } else {
                    outRect.top = verticalSpacing
                    outRect.bottom = if (singleEdge) verticalSpacing / 2 else verticalSpacing
                }
            } else if (lastEdge) {
                if (gridLayoutManager.reverseLayout) {
                    outRect.top = verticalSpacing
                    outRect.bottom = verticalSpacing / 2
                } else {
                    outRect.top = verticalSpacing / 2
                    outRect.bottom = verticalSpacing
                }
            } else {
                outRect.top = verticalSpacing / 2
                outRect.bottom = verticalSpacing / 2
            }
        } else {
            // Same rules as the vertical branch with the axes swapped: span offsets go to top and
            // bottom, line offsets to left and right.
            val remainingSpans = spanCount - stripEdge
            val beforeEdge: Float = remainingSpans / spanCount.toFloat() * verticalSpacing
            val afterEdge = (stripEdge + spanSize) / spanCount.toFloat() * verticalSpacing
            val latterEdge = position <= stripEdge
            val lastEdge = remainingSpans - spanSize + position >= itemCount - 1
            val singleEdge = latterEdge != lastEdge

            outRect.top = beforeEdge.toInt()
            outRect.bottom = afterEdge.toInt()
            if (latterEdge) {
                if (gridLayoutManager.reverseLayout) {
                    outRect.right = horizontalSpacing
                    outRect.left = if (singleEdge) horizontalSpacing / 2 else horizontalSpacing
                } else {
                    outRect.left = horizontalSpacing
                    outRect.right = if (singleEdge) horizontalSpacing / 2 else horizontalSpacing
                }
            } else if (lastEdge) {
                if (gridLayoutManager.reverseLayout) {
                    outRect.left = horizontalSpacing
                    outRect.right = horizontalSpacing / 2
                } else {
                    outRect.left = horizontalSpacing / 2
                    outRect.right = horizontalSpacing
                }
            } else {
                outRect.left = horizontalSpacing / 2
                outRect.right = horizontalSpacing / 2
            }
        }
    }
}
