/*
 * Holds a mood row's views: delete button, editable text, sticker image, day, mood name and
 * weekday. MoodContentItem's bindView fills them: the day of month into textDate, the formatted
 * weekday into textWeekday, the image's text into textMood, and the image URL through Glide. It
 * detaches its text watcher from editContent before setting the text and reattaches it afterwards.
 */
package com.dornenex.toxx.app.list.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A mood row of the mood list (list_item_mood_content): the day, its mood sticker and name, its editable text. */
public final class ListItemMoodContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  /**
   * An EditText, not a TextView, because the row is edited in place. The watcher swap around
   * setText keeps a programmatic refill from counting as a user edit.
   */
  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textMood;

  @NonNull
  public final TextView textWeekday;

  /**
   * Built by the caller with views it supplies; nothing is looked up or checked here.
   */
  public ListItemMoodContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDelete,
      @NonNull EditText editContent, @NonNull ImageView image, @NonNull TextView textDate,
      @NonNull TextView textMood, @NonNull TextView textWeekday) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.editContent = editContent;
    this.image = image;
    this.textDate = textDate;
    this.textMood = textMood;
    this.textWeekday = textWeekday;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
