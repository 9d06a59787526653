/*
 * Wraps a category header row whose whole layout is a single TextView, so getRoot and
 * categoryTextView are the same view.
 */
package com.dornenex.toxx.app.timer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ListItemTimerStyleCategoryBinding implements ViewBinding {
    public final TextView categoryTextView;
    @Override
    public final View getRoot() {
        return this.categoryTextView;
    }

    public ListItemTimerStyleCategoryBinding(TextView categoryTextView) {
        this.categoryTextView = categoryTextView;
    }
}
