package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zerobranch.layout.SwipeLayout;

/** The binding of list_item_font_item (FontListItem): a font row whose front swipes aside to show its delete button. */
public final class FontItemBinding implements ViewBinding {
    public final SwipeLayout root;
    public final TextView btnFontItemDelete;
    public final ImageView imageFontItemDownloaded;
    public final ImageView imageFontItemLock;
    public final ImageView imageFontItemToBeDownloaded;
    public final ConstraintLayout layoutFontItemForeground;
    public final ProgressBar progressFontItem;
    public final TextView textFontItemName;
    public final SwipeLayout swipeLayout;

    public FontItemBinding(SwipeLayout root, TextView btnFontItemDelete, ImageView imageFontItemDownloaded, ImageView imageFontItemLock,
            ImageView imageFontItemToBeDownloaded, ConstraintLayout layoutFontItemForeground, ProgressBar progressFontItem,
            TextView textFontItemName, SwipeLayout swipeLayout) {
        this.root = root;
        this.btnFontItemDelete = btnFontItemDelete;
        this.imageFontItemDownloaded = imageFontItemDownloaded;
        this.imageFontItemLock = imageFontItemLock;
        this.imageFontItemToBeDownloaded = imageFontItemToBeDownloaded;
        this.layoutFontItemForeground = layoutFontItemForeground;
        this.progressFontItem = progressFontItem;
        this.textFontItemName = textFontItemName;
        this.swipeLayout = swipeLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
