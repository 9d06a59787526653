/*
 * Wraps a single FrameLayout passed to the constructor and returns it from getRoot. It binds no
 * child views.
 */
package com.dornenex.toxx.app.settings.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ListItemProFeatureFirstBinding implements ViewBinding {
    public final FrameLayout root;

    public ListItemProFeatureFirstBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
