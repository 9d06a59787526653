/*
 * Holds the web view screen's views, passed in already built, and returns the CoordinatorLayout
 * from getRoot.
 */
package com.dornenex.toxx.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_web_view: progress bar, page title, back click area and the web view.
 */
public final class ActivityWebViewBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final ContentLoadingProgressBar progressBar;
    public final TextView titleView;
    public final View backClickArea;
    public final WebView webView;

    /**
     * Keeps the five references as passed, nulls included; nothing here finds or checks the views.
     */
    public ActivityWebViewBinding(CoordinatorLayout rootView, ContentLoadingProgressBar progressBar, TextView titleView,
            View backClickArea, WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.backClickArea = backClickArea;
        this.webView = webView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        // Returns the root typed as CoordinatorLayout, so callers need no cast.
        return rootView;
    }
}
