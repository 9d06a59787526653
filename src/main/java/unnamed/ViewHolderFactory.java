/*
 * Declares how view holders for an adapter's items are created for a parent and view type, then
 * bound, both getting the same adapter reference and callbacks.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderFactory<Item extends ListItem<? extends RecyclerView.ViewHolder>> {
   RecyclerView.ViewHolder create(FastAdapterRef<Item> adapter, ViewGroup parent, int type, ViewHolderCallbacks<?> callbacks);
   RecyclerView.ViewHolder bind(FastAdapterRef<Item> adapter, RecyclerView.ViewHolder vh, ViewHolderCallbacks<?> callbacks);
}
