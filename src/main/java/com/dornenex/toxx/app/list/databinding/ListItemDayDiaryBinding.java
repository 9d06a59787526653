/*
 * Inflates a layout whose root is itself an ImageView, and binds that single view as both rootView
 * and imageView.
 */
package com.dornenex.toxx.app.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemDayDiaryBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  public ListItemDayDiaryBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDayDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(2131493322, parent, false);
    // A null result from inflate is turned into a NullPointerException naming rootView instead of
    // reaching the constructor.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The same view object fills both fields, so anything done through imageView also changes the
    // root.
    return new ListItemDayDiaryBinding((ImageView) root, (ImageView) root);
  }
}
