/*
 * Binds a ScrollView root and one RecyclerView, both passed in by the caller, and returns the
 * ScrollView from getRoot.
 */
package com.dornenex.toxx.app.list.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutEditCategoryCoverBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutEditCategoryCoverBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView coverRecyclerView, @NonNull RecyclerView musicRecyclerView) {
    this.rootView = rootView;
    // The field recyclerView holds the view passed as coverRecyclerView.
    this.recyclerView = coverRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
