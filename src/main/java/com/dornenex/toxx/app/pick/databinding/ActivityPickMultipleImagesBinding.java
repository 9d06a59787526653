/*
 * Holds the multi-image picker screen's views, a CoordinatorLayout root with back, category and
 * save buttons and the image list, handed in already found with no lookup or null check.
 */
package com.dornenex.toxx.app.pick.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The binding of activity_pick_multiple_images. */
public final class ActivityPickMultipleImagesBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ImageView btnBack;
    public final TextView btnCategory;
    public final ImageView btnSave;
    public final RecyclerView listPickImage;

    public ActivityPickMultipleImagesBinding(CoordinatorLayout root, ImageView btnBack, TextView btnCategory, ImageView btnSave, RecyclerView listPickImage) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnCategory = btnCategory;
        this.btnSave = btnSave;
        this.listPickImage = listPickImage;
    }

    /**
     * Returns the root typed as CoordinatorLayout, so callers need no cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
