/*
 * View binding that holds the views of one layout: a FrameLayout root, which getRoot returns, plus
 * a button, an image view and a progress bar supplied by the caller.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;

public final class ItemBinding implements ViewBinding {
    public final FrameLayout root;

    public final Button button;

    public final ImageView imageView;

    public final ProgressBar progressBar;

    @Override
    public View getRoot() {
        return this.root;
    }

    public ItemBinding(FrameLayout root, Button button, ImageView imageView, ProgressBar progressBar) {
        this.root = root;
        this.button = button;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }
}
