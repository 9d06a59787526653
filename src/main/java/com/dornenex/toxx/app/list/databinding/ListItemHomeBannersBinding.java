/*
 * Holds a banner row's ConstraintLayout root and its two image slots. Whoever creates the row
 * builds it through the public constructor, with no lookup or check.
 */
package com.dornenex.toxx.app.list.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of list_item_home_banners: the two banner slots.
 */
public final class ListItemHomeBannersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ImageView image1;
  @NonNull
  public final ImageView image2;

  /**
   * image1 and image2 are stored as given, so the caller decides which slot is which.
   */
  public ListItemHomeBannersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
