/*
 * Sets left and right offsets for the items of a horizontal list: adjacent items each take half of
 * spacing, so their gap totals spacing, and the first and last items get edge on their outer side
 * when edge is nonzero.
 */
package sdks.tools.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalLinearMarginDecoration extends RecyclerView.ItemDecoration {

    public final int edge;
    public final int spacing;

    public HorizontalLinearMarginDecoration(int spacing, int edge) {
        this.spacing = spacing;
        this.edge = edge;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNull(rect, "outRect");
        Intrinsics.checkNotNull(view, "view");
        Intrinsics.checkNotNull(recyclerView, "parent");
        Intrinsics.checkNotNull(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Without a layout manager the item count is unknown, so the rect stays zeroed.
        if (layoutManager == null) {
            return;
        }
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return;
        }
        int edge = this.edge;
        // A single item with no edge keeps the zeroed rect from the base call.
        if (itemCount == 1 && edge == 0) {
            return;
        }
        if (itemCount == 1 && edge != 0) {
            // A lone item is both first and last, so edge goes on both sides.
            rect.left = edge;
            rect.right = edge;
        } else {
            int spacing = this.spacing;
            // With spacing 10, edge 16 and three items, position 0 gets 16 and 5, position 1 gets
            // 5 and 5, and position 2 gets 5 and 16.
            if (childAdapterPosition == 0) {
                if (edge != 0) {
                    rect.left = edge;
                }
            } else {
                if (childAdapterPosition == itemCount - 1) {
                    if (edge != 0) {
                        rect.right = edge;
                    }
                    rect.left = spacing / 2;
                    return;
                }
                rect.left = spacing / 2;
            }
            rect.right = spacing / 2;
        }
    }
}
