/*
 * Holds the nav bar's root, its four tab TextViews and its background image, all supplied by
 * whoever creates it.
 */
package com.dornenex.toxx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of view_main_nav_bar (merged into MainNavBar): the four tab buttons and the background
 * image.
 */
public final class ViewMainNavBarBinding implements ViewBinding {
    public final View rootView;
    public final TextView diaryView;
    public final TextView explorerView;
    public final TextView mineView;
    public final TextView timerView;
    public final ImageView imageView;

    /**
     * Arguments go diary, explorer, mine, timer, then the image; the four tabs share one type, so
     * a wrong order still compiles but swaps the tabs.
     */
    public ViewMainNavBarBinding(View rootView, TextView diaryView, TextView explorerView, TextView mineView,
            TextView timerView, ImageView imageView) {
        this.rootView = rootView;
        this.diaryView = diaryView;
        this.explorerView = explorerView;
        this.mineView = mineView;
        this.timerView = timerView;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        // The root is typed as a plain View.
        return rootView;
    }
}
