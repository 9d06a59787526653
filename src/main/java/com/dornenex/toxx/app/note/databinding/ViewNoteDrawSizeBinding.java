/*
 * Holds the draw panel's size option: a FrameLayout root, a thumb image, the Material Slider, a
 * title and a view named viewThumbDocker. It is built through its public constructor from views
 * the caller supplies.
 */
package com.dornenex.toxx.app.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;

/** View binding of view_note_draw_size (the draw panel's size option, inflated into its layoutOptions host). */
public final class ViewNoteDrawSizeBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView imageThumb;
    /**
     * A Material Slider, so the size value comes from its listeners and its value range.
     */
    public final Slider slider;
    public final TextView textTitle;
    public final View viewThumbDocker;

    /**
     * Takes the five views as given; there is no id lookup or null check here.
     */
    public ViewNoteDrawSizeBinding(FrameLayout root, ImageView imageThumb, Slider slider, TextView textTitle, View viewThumbDocker) {
        this.root = root;
        this.imageThumb = imageThumb;
        this.slider = slider;
        this.textTitle = textTitle;
        this.viewThumbDocker = viewThumbDocker;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
