/*
 * A RecyclerView decoration that seals getItemOffsets. It resolves the view's absolute adapter
 * position and hands off to applyMargins only when that position is known, so subclasses decide
 * every offset.
 */
package com.zenbelia.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Allows applying margins using the [getItemOffsets] method
 * while also allowing to pass the current adapter position
 */
abstract class AbstractMarginDecoration : RecyclerView.ItemDecoration() {

    final override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager as RecyclerView.LayoutManager
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val position = layoutParams.absoluteAdapterPosition
        val numItems = layoutManager.itemCount
        // NO_POSITION means the view no longer maps to an adapter item. The view then keeps the
        // zeroed rect RecyclerView passes in.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        applyMargins(outRect, view, position, parent, state, layoutManager)
    }

    abstract fun applyMargins(
        outRect: Rect,
        view: View,
        position: Int,
        parent: RecyclerView,
        state: RecyclerView.State,
        layoutManager: RecyclerView.LayoutManager
    )
}
