/*
 * Wraps a list row whose whole layout is one TextView, so the root is the only bound view and
 * getRoot returns it.
 */
package com.dornenex.toxx.app.bonus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ListItemBonusShopCategoryBinding implements ViewBinding {
  public final TextView rootView;

  public ListItemBonusShopCategoryBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
