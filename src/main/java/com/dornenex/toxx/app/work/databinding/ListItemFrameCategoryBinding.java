/*
 * Holds the title and count text views of one frame category row, both passed to the constructor
 * and fixed afterwards; getRoot reports the title view as the row's root, not the count view.
 */
package com.dornenex.toxx.app.work.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemFrameCategoryBinding implements ViewBinding
{
    public final TextView titleView;
    public final TextView countView;
    
    public ListItemFrameCategoryBinding(final TextView titleView, final TextView countView) {
        this.titleView = titleView;
        this.countView = countView;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return this.titleView;
    }
}
