/*
 * Looks up the text colour option's two image views inside an inflated view and keeps them
 * together with that view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.R;

/** The binding of view_text_color (TextColorOptionView): the colour's swatch and its selection mark. */
public final class ViewTextColorBinding implements ViewBinding {
    public final View root;
    public final ImageView imageTextColorColor;
    public final ImageView imageTextColorSelection;

    /**
     * Private, so instances come only from bind.
     */
    private ViewTextColorBinding(View root, ImageView imageTextColorColor, ImageView imageTextColorSelection) {
        this.root = root;
        this.imageTextColorColor = imageTextColorColor;
        this.imageTextColorSelection = imageTextColorSelection;
    }

    /**
     * findChildViewById searches root's descendants by id. If an id is missing, it returns null,
     * and that null is stored unchecked.
     */
    public static ViewTextColorBinding bind(View root) {
        return new ViewTextColorBinding(root, ViewBindings.findChildViewById(root, R.id.imageTextColorColor),
                ViewBindings.findChildViewById(root, R.id.imageTextColorSelection));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
