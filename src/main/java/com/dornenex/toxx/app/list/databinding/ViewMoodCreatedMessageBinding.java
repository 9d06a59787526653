package com.dornenex.toxx.app.list.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root FrameLayout is kept; the image and text views passed in are not stored.
 */
public final class ViewMoodCreatedMessageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ViewMoodCreatedMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
