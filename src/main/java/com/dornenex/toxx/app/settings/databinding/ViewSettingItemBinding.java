/*
 * Keeps a root view and one TextView set once by the constructor. getRoot hands back the root, and
 * callers reach the TextView through the field directly.
 */
package com.dornenex.toxx.app.settings.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ViewSettingItemBinding implements ViewBinding {
    public final View root;
    public final TextView textView;

    public ViewSettingItemBinding(View root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
