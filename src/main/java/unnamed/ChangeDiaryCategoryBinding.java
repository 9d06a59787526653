/*
 * A plain holder for one change-diary-category row. The constructor stores views the caller has
 * already found, so they are not looked up again on every bind. getRoot gives the adapter the
 * row's LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The views of list_item_change_diary_category that ChangeDiaryCategoryItem binds. */
public final class ChangeDiaryCategoryBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView image;
    public final ImageView selectImage;
    public final TextView nameText;

    public ChangeDiaryCategoryBinding(LinearLayout root, ImageView image, ImageView selectImage, TextView nameText) {
        this.root = root;
        this.image = image;
        this.selectImage = selectImage;
        this.nameText = nameText;
    }

    /**
     * The adapter uses this layout as the row's item view.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
