/*
 * Keeps the eleven views of a timer face, all passed in already found, with a ConstraintLayout
 * root; it does no lookup or null check of its own, so the declared parameter classes are the only
 * check on what each field holds.
 */
package com.dornenex.toxx.app.timer.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dornenex.toxx.app.base.ui.MoveImageView;
import com.dornenex.toxx.app.base.ui.ZoomFrameLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of view_timer (merged into a TimerView, which looks its children up itself): the style
 * image, the custom image in its zoom frame, and the title, countdown and target date texts with
 * the point views that place them.
 */
public final class ViewTimerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MoveImageView customImage;
    public final AppCompatImageView timerImage;
    public final ConstraintLayout contentLayout;
    public final MaterialTextView countdownText;
    public final MaterialTextView targetText;
    public final MaterialTextView titleText;
    public final View countdownPointView;
    public final View targetPointView;
    public final View titlePointView;
    public final ZoomFrameLayout zoomFrameLayout;

    /**
     * Three MaterialTextView and three View parameters sit side by side, so swapping two of them
     * still compiles yet fills the wrong fields; callers must match the order of the names.
     */
    public ViewTimerBinding(ConstraintLayout rootView, MoveImageView customImage, AppCompatImageView timerImage,
            ConstraintLayout contentLayout, MaterialTextView countdownText, MaterialTextView targetText,
            MaterialTextView titleText, View countdownPointView, View targetPointView, View titlePointView,
            ZoomFrameLayout zoomFrameLayout) {
        this.rootView = rootView;
        this.customImage = customImage;
        this.timerImage = timerImage;
        this.contentLayout = contentLayout;
        this.countdownText = countdownText;
        this.targetText = targetText;
        this.titleText = titleText;
        this.countdownPointView = countdownPointView;
        this.targetPointView = targetPointView;
        this.titlePointView = titlePointView;
        this.zoomFrameLayout = zoomFrameLayout;
    }

    /**
     * Exposes the ConstraintLayout root typed only as View.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
