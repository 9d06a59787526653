/*
 * Holds one list row's views: a FrameLayout root, an icon and a title. getRoot returns the frame
 * as the row's view for the ViewHolder contract.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewBinding implements ViewHolder {
    public final FrameLayout root;
    public final ImageView icon;
    public final TextView title;

    public ItemViewBinding(FrameLayout root, ImageView icon, TextView title){
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
