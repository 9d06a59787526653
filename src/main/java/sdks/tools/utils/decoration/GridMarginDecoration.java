/*
 * Adds spacing around the items of a grid laid out by GridLayoutManager. Horizontal offsets come
 * from the column in applySpanOffsets, vertical ones from the row in getItemOffsets; neighbours
 * each take half the spacing, so two of them make one full gap, and outer sides take verticalEdge
 * or horizontalEdge when nonzero. The constructor sets both edges to 0, so as built here the outer
 * sides get no offset.
 */
package sdks.tools.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridMarginDecoration extends RecyclerView.ItemDecoration {

    public final int verticalEdge;
    public final int horizontalEdge;
    public final int spacing;

    public GridMarginDecoration(int spacing) {
        this.spacing = spacing;
        this.horizontalEdge = 0;
        this.verticalEdge = 0;
    }

    /**
     * The column is position modulo spanCount, which matches the layout only when each item fills
     * one span. With spacing 16 and 3 spans, position 4 is column 1 and gets 8 on both sides; odd
     * spacing loses a pixel, since 15 gives 7 each. With one span, column 0 takes the first
     * branch.
     */
    public static final void applySpanOffsets(int position, int spanCount, GridMarginDecoration decoration, Rect rect) {
        int column = position % spanCount;
        int spacing;
        int right;
        if (column == 0) {
            // first column
            int horizontalEdge = decoration.horizontalEdge;
            if (horizontalEdge != 0) {
                rect.left = horizontalEdge;
            }
            spacing = decoration.spacing;
            right = spacing / 2;
        } else if (column == spanCount - 1) {
            // last column
            rect.left = decoration.spacing / 2;
            right = decoration.horizontalEdge;
            // With no edge, the last column's right side keeps its earlier value.
            if (right == 0) {
                return;
            }
        } else {
            spacing = decoration.spacing;
            rect.left = spacing / 2;
            right = spacing / 2;
        }
        rect.right = right;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNull(rect, "outRect");
        Intrinsics.checkNotNull(view, "view");
        Intrinsics.checkNotNull(recyclerView, "parent");
        Intrinsics.checkNotNull(state, "state");
        // The base call zeroes the rect, so any side not set below stays 0.
        super.getItemOffsets(rect, view, recyclerView, state);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        GridLayoutManager gridLayoutManager;
        if (layoutManager instanceof GridLayoutManager) {
            gridLayoutManager = (GridLayoutManager) layoutManager;
        } else {
            gridLayoutManager = null;
        }
        // Other layout managers, or none at all, leave every item without offsets.
        if (gridLayoutManager == null) {
            return;
        }
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int itemCount = gridLayoutManager.getItemCount();
        int spanCount = gridLayoutManager.getSpanCount();
        if (itemCount == 0) {
            return;
        }
        int verticalEdge = this.verticalEdge;
        // All items fit in one row, so top and bottom both take verticalEdge when it is nonzero.
        if (itemCount <= spanCount) {
            // a single row
            applySpanOffsets(childAdapterPosition, spanCount, this, rect);
            if (verticalEdge == 0) {
                return;
            }
            rect.top = verticalEdge;
        } else {
            if (itemCount <= spanCount) {
                return;
            }
            applySpanOffsets(childAdapterPosition, spanCount, this, rect);
            if (childAdapterPosition < spanCount) {
                // first row
                rect.bottom = this.spacing / 2;
                // The first row's top is the grid's outer edge.
                if (verticalEdge != 0) {
                    rect.top = verticalEdge;
                }
                return;
            }
            // The positions of the last row get the bottom edge; with 10 items and 3 spans that
            // is 9 alone.
            if (childAdapterPosition < ((itemCount - 1) / spanCount) * spanCount) {
                // Rows between the first and last split the spacing above and below.
                int spacing = this.spacing;
                rect.top = spacing / 2;
                rect.bottom = spacing / 2;
                return;
            }
            // The last row takes half the spacing above and verticalEdge below when nonzero.
            rect.top = this.spacing / 2;
            if (verticalEdge == 0) {
                return;
            }
        }
        rect.bottom = verticalEdge;
    }
}
