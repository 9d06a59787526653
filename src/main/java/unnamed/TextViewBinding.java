/*
 * View binding whose whole layout is one TextView, so getRoot returns that same TextView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextViewBinding implements ViewBinding {
    public final TextView text;

    public TextViewBinding(TextView text) {
        this.text = text;
    }

    @Override
    public View getRoot() {
        return text;
    }
}
