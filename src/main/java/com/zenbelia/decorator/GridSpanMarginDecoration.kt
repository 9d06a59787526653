package com.zenbelia.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A decoration that computes the margins for items based on their span bounds in layouts
 * that use a [GridLayoutManager].
 *
 * @param horizontalSpacing the value in pixels to space out items on the horizontal side
 * @param verticalSpacing the value in pixels to space out items on the vertical side
 * @param layoutManager your grid layout manager from the [RecyclerView]
 */
class GridSpanMarginDecoration(
    val horizontalSpacing: Int,
    val verticalSpacing: Int,
    val layoutManager: GridLayoutManager
) : AbstractMarginDecoration() {

    override fun applyMargins(
        outRect: Rect,
        view: View,
        position: Int,
        parent: RecyclerView,
        state: RecyclerView.State,
        manager: RecyclerView.LayoutManager
    ) {
        val params = view.layoutParams as GridLayoutManager.LayoutParams
        if (params.spanIndex == GridLayoutManager.LayoutParams.INVALID_SPAN_ID) {
            return
        }
        val numItems: Int = manager.itemCount
        val numSpans: Int = layoutManager.spanCount
        val isVertical: Boolean =
            layoutManager.orientation == GridLayoutManager.VERTICAL

        /**
         * Each item has an individual span index and span size, so
         * we need to adjust the paddings based on them
         */
        val spanIndex: Int = params.spanIndex
        val spanSize: Int = params.spanSize
        val itemHorizontalSpacing: Int = horizontalSpacing
        val itemVerticalSpacing: Int = verticalSpacing
        /**
         * Calculate paddings for items based on the span size and index
         * and the fractional size of each item
         */
        val spanStart: Float = (numSpans - spanIndex) / numSpans.toFloat()
        // Example: 4 spans, spanIndex 1, spanSize 2, spacing 16 gives spanStart 0.75 and spanEnd
        // 0.75, so a 12px margin on each side.
        val spanEnd: Float = (spanIndex + spanSize - 1 + 1) / numSpans.toFloat()
        // Each earlier item fills at least one span, so position <= spanIndex holds only while no
        // earlier item has wrapped to a new row.
        val isFirstRow: Boolean = position <= spanIndex
        // Example: 10 items, 4 spans, position 8, spanIndex 0, spanSize 1 gives 4-0-1+8 = 11 >= 9,
        // so this counts as the last row.
        val isLastRow: Boolean = (numSpans - spanIndex - spanSize + position) >= numItems - 1
        // Read only inside the first-row branch, where it means the item is also in the last row.
        val isSingleRow = isFirstRow == isLastRow
        if (isVertical) {
            outRect.left = (spanStart * itemHorizontalSpacing).toInt()
            outRect.right = (spanEnd * itemHorizontalSpacing).toInt()
            if (isFirstRow) {
                // With reverseLayout the first row sits at the far end, so the full spacing goes
                // on the opposite side.
                if (layoutManager.reverseLayout) {
                    outRect.bottom = itemVerticalSpacing
                    outRect.top = if (isSingleRow) itemVerticalSpacing else itemVerticalSpacing / 2
                } else {
                    outRect.top = itemVerticalSpacing
                    outRect.bottom = if (isSingleRow) itemVerticalSpacing else itemVerticalSpacing / 2
                }
            } else if (isLastRow) {
                if (layoutManager.reverseLayout) {
                    outRect.top = itemVerticalSpacing
                    outRect.bottom = itemVerticalSpacing / 2
                } else {
                    outRect.top = itemVerticalSpacing / 2
                    outRect.bottom = itemVerticalSpacing
                }
            } else {
                // Middle rows take half the spacing on each side, so two adjacent rows add up to
                // one full spacing.
                outRect.top = itemVerticalSpacing / 2
                outRect.bottom = itemVerticalSpacing / 2
            }
        } else {
            // In horizontal grids the axes swap: spans run vertically and rows run horizontally.
            outRect.top = (spanStart * itemVerticalSpacing).toInt()
            outRect.bottom = (spanEnd * itemVerticalSpacing).toInt()
            if (isFirstRow) {
                if (layoutManager.reverseLayout) {
                    outRect.right = itemHorizontalSpacing
                    outRect.left = if (isSingleRow) itemHorizontalSpacing else itemHorizontalSpacing / 2
                } else {
                    outRect.left = itemHorizontalSpacing
                    outRect.right = if (isSingleRow) itemHorizontalSpacing else itemHorizontalSpacing / 2
                }
            } else if (isLastRow) {
                if (layoutManager.reverseLayout) {
                    outRect.left = itemHorizontalSpacing
                    outRect.right = itemHorizontalSpacing / 2
                } else {
                    outRect.left = itemHorizontalSpacing / 2
                    outRect.right = itemHorizontalSpacing
                }
            } else {
                outRect.left = itemHorizontalSpacing / 2
                outRect.right = itemHorizontalSpacing / 2
            }
        }
    }
}
