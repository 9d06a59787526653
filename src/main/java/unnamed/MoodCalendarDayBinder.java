/*
 * Creates and binds the day cells of a mood calendar. create builds a holder for each cell view
 * and wires its click to a ClickActionListener, which gets the calendar state, date and binding
 * captured at construction. bind runs each time a cell shows a day. It sets the holder's day,
 * clears any earlier image, and then shows a mood image, the day number or nothing, using the
 * state's dateToMood lookup and selectedDate. The date is fixed when the binder is built, while
 * selectedDate and the mood lookup are read fresh on each bind.
 */
package unnamed;

import android.view.View;

import com.bumptech.glide.Glide;
import com.dornenex.toxx.R;
import com.dornenex.toxx.app.list.databinding.ListItemMoodCalendarBinding;

import java.time.LocalDate;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.DayOwner;
import com.kizitonwose.calendarview.ui.DayBinder;
import kotlin.jvm.internal.Intrinsics;

public final class MoodCalendarDayBinder implements DayBinder<CalendarState.CalendarItemViewHolder> {

    public final CalendarState adapter;
    public final ListItemMoodCalendarBinding calendarBinding;

    public final LocalDate date;

    @Override
    public CalendarState.CalendarItemViewHolder create(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        final CalendarState.CalendarItemViewHolder dayViewHolder = new CalendarState.CalendarItemViewHolder(view);
        final CalendarState adapter = this.adapter;
        final LocalDate date = this.date;
        final ListItemMoodCalendarBinding calendarBinding = this.calendarBinding;
        // The click listener captures the holder itself, so it sees whichever day and mood bind
        // most recently stored on it.
        dayViewHolder.binding.getRoot().setOnClickListener(new ClickActionListener(dayViewHolder, adapter, date, calendarBinding));
        return dayViewHolder;
    }

    @Override
    public void bind(CalendarState.CalendarItemViewHolder dayViewHolder, CalendarDay selectedRange) {
        Intrinsics.checkNotNullParameter(dayViewHolder, "container");
        dayViewHolder.selectedRange = selectedRange;
        // Cancelling the previous Glide load first keeps a recycled cell from later showing the
        // image of the day it displayed before.
        Glide.with(dayViewHolder.binding.image).clear(dayViewHolder.binding.image);
        // Days that belong to the next or previous month show no number. They fall through to the
        // final line, which also clears the image.
        if (selectedRange.owner != DayOwner.THIS_MONTH) {
            dayViewHolder.binding.text.setText(null);
        } else {
            dayViewHolder.mood = adapter.dateToMood.invoke(selectedRange.date);
            // A day with a mood shows only its mood image, loaded with a cross-fade, and returns
            // early, so the final clear does not erase it.
            if (dayViewHolder.mood != null) {
                Glide.with(dayViewHolder.binding.image).load(dayViewHolder.mood.getImage().getImageUrl()).transition(DrawableTransitionOptions.withCrossFade()).into(dayViewHolder.binding.image);
                dayViewHolder.binding.text.setText(null);
                return;
            } else {
                dayViewHolder.binding.text.setText(String.valueOf(selectedRange.day));
                // A day without a mood shows its number. It gets the selected background only when
                // its date equals the state's selectedDate; any other date falls through and has
                // its image cleared.
                if (Intrinsics.areEqual(selectedRange.date, adapter.selectedDate)) {
                    dayViewHolder.binding.image.setImageResource(R.drawable.image_mood_day_selected_background);
                    return;
                }
            }
        }
        dayViewHolder.binding.image.setImageDrawable(null);
    }

    public MoodCalendarDayBinder(CalendarState calendarState, LocalDate localDate, ListItemMoodCalendarBinding calendarBinding) {
        this.adapter = calendarState;
        this.date = localDate;
        this.calendarBinding = calendarBinding;
    }
}
