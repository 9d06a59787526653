/*
 * Holds a root view and one RecyclerView for a shop screen. Both are passed in by the caller
 * rather than inflated here, and getRoot returns the root view.
 */
package com.dornenex.toxx.app.bonus.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ViewBonusShopBinding implements ViewBinding {
  public final View rootView;

  public final RecyclerView recyclerView;

  public ViewBonusShopBinding(View rootView, RecyclerView recyclerView,
      RecyclerView recyclerView1) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
