/*
 * Inflates a timer style row and confirms that its five expected children exist before exposing
 * three of them along with the root. inflate tries the ids one at a time, each check nested in the
 * previous one. It returns a binding only when every lookup succeeds and throws otherwise.
 */
package com.dornenex.toxx.app.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ListItemTimerStyleBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final ImageView secondImageView;
    public final View divider;
    public static ListItemTimerStyleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies layout params for the root, but attachToRoot is false, so adding the
        // row to a container is left to the caller.
        View root = inflater.inflate(2131493371, parent, false);
        // id is reassigned before each lookup, so when a lookup fails the code after the nested
        // checks names exactly the view that was missing. For example, a missing divider leaves id
        // at the last value assigned.
        int id = 2131296806;
        // The card and the view looked up third only have to exist; neither is kept in the
        // binding.
        if ((MaterialCardView)ViewBindings.findChildViewById(root, 2131296806) != null) {
            id = 2131297097;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(root, 2131297097);
            if (imageView != null) {
                id = 2131297098;
                if ((ImageView)ViewBindings.findChildViewById(root, 2131297098) != null) {
                    id = 2131297100;
                    ImageView secondImageView = (ImageView)ViewBindings.findChildViewById(root, 2131297100);
                    if (secondImageView != null) {
                        id = 2131298519;
                        View divider = ViewBindings.findChildViewById(root, 2131298519);
                        if (divider != null) {
                            return new ListItemTimerStyleBinding((ConstraintLayout)root, imageView, secondImageView, divider);
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; the root must still be a ConstraintLayout
        // for the success path's cast.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public ListItemTimerStyleBinding(ConstraintLayout rootLayout, ImageView imageView, ImageView secondImageView, View divider) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.divider = divider;
    }
}
