/*
 * Holds the root and the four ImageViews of the password content row, all passed in by whoever
 * creates it.
 */
package com.dornenex.toxx.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of password_content (merged into PasswordContentView): the four digit indicators.
 */
public final class PasswordContentBinding implements ViewBinding {
    public final View rootView;
    public final ImageView content1;
    public final ImageView content2;
    public final ImageView content3;
    public final ImageView content4;

    /**
     * Stored in argument order, content1 first, with no null check; the four share one type, so a
     * swapped argument compiles and swaps the slots.
     */
    public PasswordContentBinding(View rootView, ImageView content1, ImageView content2, ImageView content3,
            ImageView content4) {
        this.rootView = rootView;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
