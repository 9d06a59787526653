package com.dornenex.toxx.app.list.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the button, image and text views of a FrameLayout root; the three background views passed
 * in are not kept as fields.
 */
public final class LayoutEditCategoryInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public LayoutEditCategoryInfoBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull ImageView imageView, @NonNull TextView textView,
      @NonNull View viewBirthdayDateBackground, @NonNull View viewBirthdayHandleBackground,
      @NonNull View viewBirthdayHandleBackground2) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
