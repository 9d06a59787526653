/*
 * Minimal ViewHolder whose only view is the TextView passed in at construction.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder implements ViewHolder {
    public final TextView textView;

    public TextViewHolder(TextView textView2) {
        this.textView = textView2;
    }

    @Override
    public View getView() {
        return this.textView;
    }
}
