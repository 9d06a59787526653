/*
 * Reacts when an item in a FastAdapter category list becomes selected; deselection does nothing.
 * The selected item is passed to postItem with the RecyclerView. For a cover item, its
 * CategoryCover goes into the fragment's view model as selectedCover. If the adapter's first row
 * is a DeviceCategoryCoverItem, its image URI is cleared and that row redrawn.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.list.category.EditCategoryFragment;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.ISelectionListener;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class CategoryItemObserver implements ISelectionListener<IItem<? extends RecyclerView.ViewHolder>> {
    public final RecyclerView recyclerView;
    public final EditCategoryFragment fragment;
    public final FastAdapter<IItem<? extends RecyclerView.ViewHolder>> adapter;

    public CategoryItemObserver(RecyclerView recyclerView, EditCategoryFragment fragment, FastAdapter<IItem<? extends RecyclerView.ViewHolder>> adapter) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onSelectionChanged(IItem<? extends RecyclerView.ViewHolder> item, boolean selected) {
        if (selected) {
            RecyclerViewUtilsKt.postItem(recyclerView, item);

            if (item instanceof CategoryCoverCategoryItem) {
                CategoryCover cover = ((CategoryCoverCategoryItem) item).category;
                EditCategoryFragment categoryFragment = fragment;
                EditCategoryFragment.Companion companion = EditCategoryFragment.COMPANION;
                categoryFragment.getCategoryViewModel().selectedCover.setValue(cover);
                // A cover holding exactly one item also becomes the cover itself;
                // CollectionsKt.single throws for any other size, so this check guards it.
                if (cover.items.size() == 1) {
                    fragment.getCategoryViewModel().setCover(CollectionsKt.single(cover.items));
                }
                IItem<? extends RecyclerView.ViewHolder> firstItem = adapter.getItem(0);
                DeviceCategoryCoverItem deviceItem;

                // Row 0 is checked by type, so a list whose first row is anything else is left
                // untouched.
                deviceItem = (firstItem instanceof DeviceCategoryCoverItem) ? (DeviceCategoryCoverItem) firstItem : null;
                if (deviceItem != null) {
                    RecyclerView.Adapter recyclerAdapter = adapter;
                    // Only a non-blank URI is cleared, so row 0 is not redrawn when nothing
                    // changes; a URI of only spaces counts as blank and is left alone.
                    if (!StringsKt.isBlank(deviceItem.imageUri)) {
                        deviceItem.setImageUri("");
                        recyclerAdapter.notifyItemChanged(0);
                    }
                }
            }
        }
    }
}
