/*
 * Implements ViewBinding without any view fields; getRoot returns null instead of a view.
 */
package com.dornenex.toxx.app.explorer.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewExplorerToastBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
