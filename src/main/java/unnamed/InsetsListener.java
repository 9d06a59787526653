/*
 * Callback given a view and its window insets, returning the insets to use.
 */
package unnamed;

import android.view.View;

public interface InsetsListener {

   WindowInsetsCompat onApplyInsets(View v, WindowInsetsCompat insets);
}
