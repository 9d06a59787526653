/*
 * Inflates activity_image_pick and keeps the close area, category label and image list found in
 * it, so an activity can use them without its own lookups.
 */
package com.dornenex.toxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dornenex.toxx.R;

/**
 * Binding of activity_image_pick: close click area, category label and the image list.
 */
public final class ActivityImagePickBinding implements ViewBinding {
    public final View rootView;
    public final View btnImagePickCloseClickArea;
    public final TextView textImagePickCategory;
    public final RecyclerView listPickImage;

    private ActivityImagePickBinding(View rootView) {
        this.rootView = rootView;
        // Each view is found by id in the inflated tree; an id the layout lacks leaves its field
        // null, and nothing here checks for that.
        this.btnImagePickCloseClickArea = rootView.findViewById(R.id.btnImagePickCloseClickArea);
        this.textImagePickCategory = rootView.findViewById(R.id.textImagePickCategory);
        this.listPickImage = rootView.findViewById(R.id.listPickImage);
    }

    public static ActivityImagePickBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must place the root itself, for
        // example with setContentView.
        return new ActivityImagePickBinding(inflater.inflate(R.layout.activity_image_pick, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
