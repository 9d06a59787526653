/*
 * Holds a mood-calendar day cell's root, its image and its text. bind is the only entry point,
 * since the constructor is private. It casts the given view to the ConstraintLayout root and finds
 * the two children by id.
 */
package com.dornenex.toxx.app.list.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dornenex.toxx.R;

/**
 * A day cell of the mood calendar (list_item_mood_calendar_dates): the mood's image and the day number.
 */
public final class ListItemMoodCalendarDatesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private ListItemMoodCalendarDatesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the loop-based bind methods, this one does no missing-id check. findViewById returns
   * null for an id that is not under the view, and that null goes straight into the field.
   */
  @NonNull
  public static ListItemMoodCalendarDatesBinding bind(@NonNull View view) {
    return new ListItemMoodCalendarDatesBinding((ConstraintLayout) view, view.findViewById(R.id.image),
        view.findViewById(R.id.text));
  }
}
