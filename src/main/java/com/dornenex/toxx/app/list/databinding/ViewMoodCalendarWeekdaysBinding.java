/*
 * Wraps a LinearLayout row. getRoot narrows its return type to LinearLayout, so callers get the
 * concrete type without casting.
 */
package com.dornenex.toxx.app.list.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewMoodCalendarWeekdaysBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewMoodCalendarWeekdaysBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
