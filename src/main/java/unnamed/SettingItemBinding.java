package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of view_setting_item as merged into a SettingItemView: the row itself and its label.
 */
public final class SettingItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView text;

    public SettingItemBinding(LinearLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
