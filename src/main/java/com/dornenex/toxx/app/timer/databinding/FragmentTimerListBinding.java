/*
 * Gives typed access to the timer list fragment's views: two image buttons, a title image and the
 * RecyclerView of timers. bind takes an already inflated view, looks up the four children in a
 * fixed order and passes them by array position into the constructor. The id array and the
 * constructor arguments must therefore stay in the same order.
 */
package com.dornenex.toxx.app.timer.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.R;

/**
 * Binding of fragment_timer_list. getRoot returns the ConstraintLayout passed first.
 */
public final class FragmentTimerListBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView btnCreateTimer;
    public final ImageView btnView;
    /**
     * Holds the view found under imageTimerListTitle, which is the third id that bind looks up.
     */
    public final ImageView imageView;
    public final RecyclerView listTimerList;
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public FragmentTimerListBinding(ConstraintLayout rootLayout, ImageView firstImageView, ImageView secondImageView, ImageView imageView, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.btnCreateTimer = firstImageView;
        this.btnView = secondImageView;
        this.imageView = imageView;
        this.listTimerList = recyclerView;
    }

    public static FragmentTimerListBinding bind(View view) {
        // Index 0 goes to btnCreateTimer, 1 to btnView, 2 to imageView and 3 to listTimerList;
        // reordering this array without the constructor call swaps fields.
        int[] ids = {R.id.btnCreateTimer, R.id.btnView, R.id.imageTimerListTitle, R.id.listTimerList};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // Stops at the first absent child, so the exception names only that one even when
            // several are missing; a root that is not a ConstraintLayout fails later, at the cast.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new FragmentTimerListBinding((ConstraintLayout) view, (ImageView) views[0], (ImageView) views[1],
                (ImageView) views[2], (RecyclerView) views[3]);
    }
}
