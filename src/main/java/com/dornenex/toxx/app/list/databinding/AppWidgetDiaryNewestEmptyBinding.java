/*
 * Implements ViewBinding with no fields, and its getRoot returns null instead of a view.
 */
package com.dornenex.toxx.app.list.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class AppWidgetDiaryNewestEmptyBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
