/*
 * Holds a FrameLayout root plus a MaterialCardView, an ImageView and a TextView, all supplied by
 * the caller, and returns the FrameLayout from getRoot.
 */
package com.dornenex.toxx.app.list.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ViewMoodCreatedMessageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  /**
   * The imageView and textView arguments are stored under the shorter field names image and text.
   */
  public ViewMoodCreatedMessageBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.card = card;
    this.image = imageView;
    this.text = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
