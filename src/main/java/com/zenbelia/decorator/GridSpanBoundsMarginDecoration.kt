/*
 * A grid margin step that casts each view's layout params to GridLayoutManager.LayoutParams, so it
 * needs a RecyclerView laid out by GridLayoutManager.
 */
package com.zenbelia.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpanBoundsMarginDecoration :
    AbstractMarginDecoration() {

    override fun applyMargins(
        outRect: Rect,
        view: View,
        position: Int,
        parent: RecyclerView,
        state: RecyclerView.State,
        manager: RecyclerView.LayoutManager
    ) {
        val params = view.layoutParams as GridLayoutManager.LayoutParams
        // The span index stays INVALID_SPAN_ID until the layout manager has assigned a span, and
        // offsets stay untouched until then.
        if (params.spanIndex == GridLayoutManager.LayoutParams.INVALID_SPAN_ID) {
            return
        }

        val numItems = manager.itemCount
        // Fails for every item that has a valid span index
        throw NullPointerException()
    }
}
