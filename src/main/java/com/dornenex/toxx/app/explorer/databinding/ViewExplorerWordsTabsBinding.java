package com.dornenex.toxx.app.explorer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ViewExplorerWordsTabsBinding implements ViewBinding {
  public final ImageView iconView;

  public final View rootView;

  /**
   * Of the four views passed in, only rootView and iconView can be reached through this binding.
   */
  public ViewExplorerWordsTabsBinding(View rootView, TextView labelIdleView, TextView labelView,
      ImageView iconView) {
    this.rootView = rootView;
    this.iconView = iconView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
