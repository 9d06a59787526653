package com.dornenex.toxx.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dornenex.toxx.ui.MainNavBar;

/**
 * Binding for the main activity layout. getRoot gives back the FrameLayout passed in, and the nav
 * bar is exposed separately.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final MainNavBar navBar;
    public final FrameLayout rootView;

    public ActivityMainBinding(
            final FrameLayout rootView, final MainNavBar navBar) {
        this.rootView = rootView;
        this.navBar = navBar;
    }


    @Override
    public final View getRoot() {
        return rootView;
    }
}
