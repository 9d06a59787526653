package com.dornenex.toxx.app.timer.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the ConstraintLayout passed first. Besides the root, only the imageView argument
 * is exposed.
 */
public final class FragmentTimerListBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public FragmentTimerListBinding(ConstraintLayout rootLayout, ImageView firstImageView, ImageView secondImageView, ImageView imageView, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }
}
