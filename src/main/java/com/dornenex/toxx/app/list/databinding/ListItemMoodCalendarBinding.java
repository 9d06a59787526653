package com.dornenex.toxx.app.list.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kizitonwose.calendarview.CalendarView;

/**
 * Exposes the root and the CalendarView; the weekdays binding passed to the constructor is not
 * stored.
 */
public final class ListItemMoodCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  public ListItemMoodCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ViewMoodCalendarWeekdaysBinding weekdaysBinding) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
