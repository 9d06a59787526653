package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * The single TextView is both the content and the root.
 */
public final class TextViewBinding implements ViewHolder {
    public final TextView text;

    public TextViewBinding(TextView text) {
        this.text = text;
    }

    @Override
    public View getRoot() {
        return text;
    }
}
