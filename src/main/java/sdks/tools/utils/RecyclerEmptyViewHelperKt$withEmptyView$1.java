/*
 * Observer of a RecyclerView adapter's data: RecyclerView calls onChanged after a full data-set
 * change, and the two range methods after insertions or removals, passing the first affected
 * position and the number of items.
 */
package sdks.tools.utils;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerEmptyViewHelperKt$withEmptyView$1 extends RecyclerView.AdapterDataObserver {

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onChanged() {
        throw null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        throw null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        throw null;
    }
}
