package com.dornenex.toxx.databinding;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dornenex.toxx.ui.MainNavBar;

/**
 * Binding for the main activity layout. getRoot gives back the FrameLayout passed in; the nav bar
 * and the nav host container are exposed separately.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final MainNavBar nav;
    public final FragmentContainerView viewMainFragmentContainer;
    public final FrameLayout rootView;

    public ActivityMainBinding(
            final FrameLayout rootView, final MainNavBar nav, final FragmentContainerView viewMainFragmentContainer) {
        this.rootView = rootView;
        this.nav = nav;
        this.viewMainFragmentContainer = viewMainFragmentContainer;
    }


    @Override
    public final FrameLayout getRoot() {
        return rootView;
    }
}
