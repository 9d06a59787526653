/*
 * Holds two text views and a selection image for a tab strip, together with their shared root. All
 * of them are supplied by the caller, and getRoot returns that root.
 */
package com.dornenex.toxx.app.explorer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ViewExplorerWordsTabsBinding implements ViewBinding {
  public final TextView textCharacters;

  public final TextView textEveryday;

  public final ImageView viewSelection;

  /**
   * Declared as a plain View, so any layout type can serve as the root.
   */
  public final View rootView;

  public ViewExplorerWordsTabsBinding(View root, TextView textCharacters, TextView textEveryday,
      ImageView viewSelection) {
    this.rootView = root;
    this.textCharacters = textCharacters;
    this.textEveryday = textEveryday;
    this.viewSelection = viewSelection;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
