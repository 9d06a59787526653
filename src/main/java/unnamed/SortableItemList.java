/*
 * Keeps a movable list of RecyclerView items in the items field inherited from BaseItemList. Each
 * method replaces or edits that list and then, when an adapter is attached, calls
 * notifyDataSetChanged; setItems also requires its notify flag.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Item list whose entries can be moved; every change refreshes the whole adapter.
 */
@SuppressWarnings("unchecked")
public final class SortableItemList<Item extends ListItem<? extends RecyclerView.ViewHolder>> extends BaseItemList<Item> {

    protected SortableItemList() {
        super(null, 0);
    }

    @Override
    public void setItems(List<? extends Item> list, boolean notify) {
        // Copies into a new ArrayList, so later edits here leave the caller's list untouched and a
        // read-only input list can still be moved.
        items = new ArrayList<>(list);
        if (notify && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addItems(List<? extends Item> list, int insertAt) {
        // Appends at the end of the list and then redraws every row.
        items.addAll(list);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void moveItem(int from, int to, int length) {
        // Both indices are shifted back by length before use. Example: from=5, to=2, length=1
        // removes the item at index 4 and re-inserts it at index 1 of the shortened list.
        ListItem<? extends RecyclerView.ViewHolder> header = items.get(from - length);
        items.remove(from - length);
        ((List)items).add(to - length, header);
        ViewUtils2.notifyListChanged(items, null);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
