/*
 * Binds each day cell of a month calendar: create wraps the cell view in a DayViewHolder, and bind
 * fills it from the owning MoodCalendarItem. Days outside the item's month are blanked, days with
 * a mood show its image loaded by Glide, and the other days show their day number.
 */
package com.dornenex.toxx.app.list.mood;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.DayOwner;
import com.kizitonwose.calendarview.ui.DayBinder;
import com.kizitonwose.calendarview.ui.ViewContainer;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

import java.time.LocalDate;

import unnamed.ImageTextBinding;
import unnamed.MoodEntity;

public final class MoodDayBinder implements DayBinder {
    public final Context context;
    public final MoodCalendarFragment.MoodCalendarItem item;

    public MoodDayBinder(Context context, MoodCalendarFragment.MoodCalendarItem item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public ViewContainer create(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new MoodCalendarFragment.MoodCalendarItem.DayViewHolder(view);
    }

    @Override
    public void bind(ViewContainer container, CalendarDay day) {
        ImageTextBinding binding = ((MoodCalendarFragment.MoodCalendarItem.DayViewHolder) container).binding;
        Intrinsics.checkNotNullParameter(container, "container");
        // Cancels any Glide load still attached to this recycled cell, so an image requested for
        // an earlier date cannot land on this one.
        Glide.with(context).clear(binding.image);

        // Leading and trailing days from neighbouring months are cleared of both text and image.
        if (day.owner != DayOwner.THIS_MONTH) {
            binding.text.setText(null);
            binding.image.setImageDrawable(null);
            return;
        }

        LocalDate date = day.date;
        MoodEntity mood = this.item.moodLookup.invoke(date);
        if (mood != null) {
            Glide.with(context)
                    .load(mood.getImage().getImageUrl())
                    .transition(new DrawableTransitionOptions())
                    .into(binding.image);
            binding.text.setText(null);
        } else {
            binding.image.setImageDrawable(null);
            // With no mood, day 7 of the month shows the text 7 and no image.
            binding.text.setText(String.valueOf(date.getDayOfMonth()));
        }
    }
}
