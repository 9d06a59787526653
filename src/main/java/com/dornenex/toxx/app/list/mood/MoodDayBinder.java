package com.dornenex.toxx.app.list.mood;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

import j$.time.LocalDate;

import unnamed.DayBinder;
import unnamed.DayType;
import unnamed.ImageTextBinding;
import unnamed.ImageTransitionOptions;
import unnamed.Intrinsics;
import unnamed.Mood;
import unnamed.SelectedRange;
import unnamed.ViewHolderItem;

/**
 * Binds each day cell of one month item; the item's moodLookup decides image or number.
 */
public final class MoodDayBinder implements DayBinder {
    public final Context context;
    public final MoodCalendarFragment.MoodCalendarItem item;

    public MoodDayBinder(Context context, MoodCalendarFragment.MoodCalendarItem item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public ViewHolderItem create(View view) {
        Intrinsics.e(view, "view");
        return new MoodCalendarFragment.MoodCalendarItem.DayViewHolder(view);
    }

    @Override
    public void bind(ViewHolderItem container, SelectedRange day) {
        ImageTextBinding binding = ((MoodCalendarFragment.MoodCalendarItem.DayViewHolder) container).binding;
        Intrinsics.e(container, "container");
        // Cleared first so a load still pending from the day this recycled cell showed before
        // cannot land on it.
        Glide.with(context).clear(binding.image);

        // Days of neighbouring months shown in the grid are left blank.
        if (day.owner != DayType.THIS_MONTH) {
            binding.text.setText(null);
            binding.image.setImageDrawable(null);
            return;
        }

        LocalDate date = day.date;
        Mood mood = this.item.moodLookup.invoke(date);
        // A mood shows only its image; a null mood shows the day number instead.
        if (mood != null) {
            Glide.with(context)
                    .load(mood.image.url)
                    .transition(ImageTransitionOptions.create())
                    .into(binding.image);
            binding.text.setText(null);
        } else {
            binding.image.setImageDrawable(null);
            binding.text.setText(String.valueOf(date.getDayOfMonth()));
        }
    }
}
