/*
 * Holds a category row's root, its cover image and a container FrameLayout. It is built through
 * its public constructor with views the caller supplies; there is no lookup or null check here.
 */
package com.dornenex.toxx.app.list.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of list_item_category: the cover image; the root FrameLayout is also the container.
 */
public final class ListItemCategoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;
  @NonNull
  public final ImageView imageCategory;
  @NonNull
  public final FrameLayout container;

  /**
   * rootView and container may be passed the same FrameLayout. getRoot returns rootView.
   */
  public ListItemCategoryBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageCategory,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.imageCategory = imageCategory;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
