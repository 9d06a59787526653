/*
 * Lets an item type pick one view or several views out of a RecyclerView.ViewHolder. The Defaults
 * helpers take the interface instance and the holder as explicit arguments, ignore both, and
 * return null.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface ViewHolderViews<Item extends ItemProvider<? extends RecyclerView.ViewHolder>> {
    View viewOf(RecyclerView.ViewHolder viewHolder);

    List<View> viewsOf(RecyclerView.ViewHolder viewHolder);

    // Default implementations: no views are provided.
    final class Defaults {
        public static <Item extends ItemProvider<? extends RecyclerView.ViewHolder>> View viewOf(ViewHolderViews<Item> viewHolderViews, RecyclerView.ViewHolder viewHolder) {
            return null;
        }

        public static <Item extends ItemProvider<? extends RecyclerView.ViewHolder>> List<View> viewsOf(ViewHolderViews<Item> viewHolderViews, RecyclerView.ViewHolder viewHolder) {
            return null;
        }
    }

}
