/*
 * Creates an item extension bound to the given adapter, and reports the extension's class so
 * callers can tell creators apart.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemCreator<T extends AdapterExtension<? extends ListItem<? extends RecyclerView.ViewHolder>>> {
    T createItem(FastAdapterRef<? extends ListItem<? extends RecyclerView.ViewHolder>> adapter);

    Class<T> getItemClass();
}
