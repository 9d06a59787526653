/*
 * Pairs a row's root ConstraintLayout with its image view so a holder can reach both without
 * lookups. getRoot hands back the root passed to the constructor.
 */
package com.dornenex.toxx.app.pick.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemEditImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;

    /**
     * Both arguments are annotated non-null and are stored exactly as given.
     */
    public ListItemEditImageBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
