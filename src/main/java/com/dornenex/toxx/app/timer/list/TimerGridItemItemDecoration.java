/*
 * Adds horizontal spacing to timer grid cells based on whether their adapter position is odd or
 * even. Only items of one view type are offset; all other rows keep the zero offsets that the base
 * class sets.
 */
package com.dornenex.toxx.app.timer.list;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public final class TimerGridItemItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public TimerGridItemItemDecoration(int spacing) {
        super();
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The base call sets outRect to zero on all sides, so every side not assigned below stays
        // 0.
        super.getItemOffsets(outRect, view, parent, state);
        // Rows of any other view type return here with no offset at all.
        if (parent.getChildViewHolder(view).getItemViewType() != 2131493369) {
            return;
        }

        int position = parent.getChildAdapterPosition(view);
        int spacing = this.spacing;
        // Odd columns get spacing on the left, even columns on the right
        if (position % 2 == 1) {
            outRect.left = spacing;
        } else {
            outRect.right = spacing;
        }

    }
}
