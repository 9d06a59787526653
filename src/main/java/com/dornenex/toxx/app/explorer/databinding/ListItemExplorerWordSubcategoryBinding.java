/*
 * Wraps a list row whose root FrameLayout holds one TextView. The caller supplies both views to
 * the constructor, and getRoot returns the FrameLayout.
 */
package com.dornenex.toxx.app.explorer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ListItemExplorerWordSubcategoryBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView textView;

  public ListItemExplorerWordSubcategoryBinding(FrameLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
