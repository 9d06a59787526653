/*
 * Wraps one FrameLayout given by the caller and returns it as the binding's root. It holds no
 * references to child views.
 */
package com.dornenex.toxx.app.list.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyViewHomeListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public EmptyViewHomeListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
