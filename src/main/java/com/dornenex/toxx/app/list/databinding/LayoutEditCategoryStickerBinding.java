/*
 * Binds a ConstraintLayout root and one RecyclerView, both supplied by the caller, and returns the
 * root from getRoot.
 */
package com.dornenex.toxx.app.list.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutEditCategoryStickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutEditCategoryStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView borderRecyclerView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    // The field recyclerView is set from the first RecyclerView argument, borderRecyclerView, not
    // from the parameter that shares its name.
    this.recyclerView = borderRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
