/*
 * Holds the root RelativeLayout and a ConstraintLayout content area, both taken from constructor
 * arguments, and returns the root from getRoot. After construction, callers can reach only these
 * two views through the binding.
 */
package com.dornenex.toxx.app.list.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentShareMoodBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Set from the constructor's contentLayout argument. Unlike the root, it is reachable through
   * the binding only by this field.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  public FragmentShareMoodBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottomText,
      @NonNull TextView dateView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout logoLayout,
      @NonNull TextView mainText, @NonNull TextView shareButton, @NonNull TextView weekdayView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
