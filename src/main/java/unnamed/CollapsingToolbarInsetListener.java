/*
 * Window-insets listener for a collapsing toolbar layout: it stores the incoming insets in the
 * toolbar's y field only while the toolbar fits system windows, and returns the consumed form of
 * the insets.
 */
package unnamed;

import android.view.View;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Objects;
import java.util.WeakHashMap;

public class CollapsingToolbarInsetListener implements InsetsListener {
    public final CollapsingToolbarLayout toolbarLayout;

    public CollapsingToolbarInsetListener(CollapsingToolbarLayout toolbarLayout) {
        this.toolbarLayout = toolbarLayout;
    }

    @Override 
    public WindowInsetsData onApplyInsets(View view, WindowInsetsData insets) {
        CollapsingToolbarLayout toolbar = this.toolbarLayout;
        Objects.requireNonNull(toolbar);
        WeakHashMap<View, ViewAnimatorCompat> animators = ViewCompatUtils.viewAnimators;
        // With fitsSystemWindows off, null is stored instead, which drops insets kept from an
        // earlier pass.
        WindowInsetsData systemWindowInset = toolbar.getFitsSystemWindows() ? insets : null;
        // Layout is requested only when the stored value changes, so repeated identical insets
        // cause no extra layout pass.
        if (!Objects.equals(toolbar.y, systemWindowInset)) {
            toolbar.y = systemWindowInset;
            toolbar.requestLayout();
        }
        return insets.consume();
    }
}
