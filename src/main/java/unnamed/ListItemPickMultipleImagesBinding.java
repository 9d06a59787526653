/*
 * Inflates list_item_pick_multiple_images and finds its two child views by id. The private
 * constructor leaves inflate as the only way to get an instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.dornenex.toxx.R;

/** The binding of list_item_pick_multiple_images. */
public final class ListItemPickMultipleImagesBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView image;
    public final View viewSelection;

    private ListItemPickMultipleImagesBinding(FrameLayout root) {
        this.root = root;
        this.image = root.findViewById(R.id.image);
        this.viewSelection = root.findViewById(R.id.viewSelection);
    }

    /**
     * When attach is true and parent is non-null, LayoutInflater returns parent rather than the
     * inflated view, so the cast and the id lookups then act on parent.
     */
    public static ListItemPickMultipleImagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new ListItemPickMultipleImagesBinding((FrameLayout) inflater.inflate(R.layout.list_item_pick_multiple_images, parent, attach));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
