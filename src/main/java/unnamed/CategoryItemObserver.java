package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.list.category.EditCategoryFragment;

/**
 * When a cover category is selected, it is stored in the view model. A category with exactly one
 * cover also selects that cover.
 */
public final class CategoryItemObserver implements SelectionListener<ListItem<? extends RecyclerView.ViewHolder>> {
    public final RecyclerView recyclerView;
    public final EditCategoryFragment fragment;
    public final FastAdapterRef<ListItem<? extends RecyclerView.ViewHolder>> adapter;

    public CategoryItemObserver(RecyclerView recyclerView, EditCategoryFragment fragment, FastAdapterRef<ListItem<? extends RecyclerView.ViewHolder>> adapter) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onSelectionChanged(ListItem<? extends RecyclerView.ViewHolder> item, boolean selected) {
        // Deselection is ignored; only a selected row is refreshed.
        if (selected) {
            RecyclerViewUtils.refreshItem(recyclerView, item);

            if (item instanceof CategoryCoverCategoryItem) {
                CategoryCover cover = ((CategoryCoverCategoryItem) item).category;
                EditCategoryFragment categoryFragment = fragment;
                EditCategoryFragment.Companion companion = EditCategoryFragment.COMPANION;
                categoryFragment.getCategoryViewModel().selectedCover.setValue(cover);
                // The size check guards single, which requires exactly one element.
                if (cover.covers.size() == 1) {
                    fragment.getCategoryViewModel().selectCover(ListsKt.single(cover.covers));
                }
                // Row 0 may be a device cover item. If it has an image, that image is cleared and
                // row 0 redrawn; a blank one is left untouched.
                ListItem<? extends RecyclerView.ViewHolder> firstItem = adapter.getItem(0);
                DeviceCategoryCoverItem deviceItem;

                deviceItem = (firstItem instanceof DeviceCategoryCoverItem) ? (DeviceCategoryCoverItem) firstItem : null;
                if (deviceItem != null) {
                    RecyclerView.Adapter recyclerAdapter = adapter;
                    if (!StringsKt.isBlank(deviceItem.imageUri)) {
                        deviceItem.setImageUri("");
                        recyclerAdapter.notifyItemChanged(0);
                    }
                }
            }
        }
    }
}
