/*
 * Inflates the mood calendar list item and wraps its ConstraintLayout root, the CalendarView and a
 * nested binding for the weekdays row. The constructor stores the same CalendarView in both
 * calendarView and calendar. The inflate method builds the weekdays binding directly from the view
 * found under layoutWeekdays.
 */
package com.dornenex.toxx.app.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dornenex.toxx.R;
import com.kizitonwose.calendarview.CalendarView;

/**
 * Exposes the root, the CalendarView and the weekdays row.
 */
public final class ListItemMoodCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  /**
   * This is the same object as calendarView, since both fields are assigned from one constructor
   * argument.
   */
  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final ViewMoodCalendarWeekdaysBinding layoutWeekdays;

  public ListItemMoodCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ViewMoodCalendarWeekdaysBinding weekdaysBinding) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.calendar = calendarView;
    this.layoutWeekdays = weekdaysBinding;
  }

  @NonNull
  public static ListItemMoodCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, LayoutInflater returns parent instead of the layout's root, so
    // the ConstraintLayout cast below then applies to parent.
    View root = inflater.inflate(R.layout.list_item_mood_calendar, parent, attachToParent);
    // findViewById searches root and its descendants. The weekdays view goes into the
    // ViewMoodCalendarWeekdaysBinding constructor, which takes a LinearLayout.
    return new ListItemMoodCalendarBinding((ConstraintLayout) root, root.findViewById(R.id.calendar),
        new ViewMoodCalendarWeekdaysBinding(root.findViewById(R.id.layoutWeekdays)));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
