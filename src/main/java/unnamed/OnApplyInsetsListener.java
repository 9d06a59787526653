/*
 * Callback that receives a view with its window insets and returns a WindowInsets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public interface OnApplyInsetsListener {

    WindowInsets onApplyWindowInsets(View v, WindowInsets insets);
}
