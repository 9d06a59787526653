/*
 * Click handler that moves a calendar picker to the given year, keeping the selector's month
 * value. The month is clamped into the picker's constraint range, then the picker is switched to
 * mode 1.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.CalendarConstraints;

public class DateRangeClickListener implements View.OnClickListener {
    public final CalendarPicker calendarPicker;
    public final int year;

    public DateRangeClickListener(CalendarPicker calendarPicker, int year) {
        this.year = year;
        this.calendarPicker = calendarPicker;
    }

    @Override
    public void onClick(View v) {
        CalendarMonth compare = CalendarMonth.ofYearMonth(
             year,
             this.calendarPicker.calendarFragment.dateSelector.monthValue
         );

        CalendarMonth current = compare;
        CalendarConstraints constraints = this.calendarPicker.calendarFragment.constraints;

        // Clamp step: a month earlier than constraints.start snaps to start, and a month later
        // than constraints.end snaps to end. For example, a year before start's year yields start,
        // whatever the month.
        if (current.compareTo(constraints.start) < 0){
          current = constraints.start;
        } else if (current.compareTo(constraints.end) > 0){
          current = constraints.end;
        }

        this.calendarPicker.calendarFragment.setCurrentMonth(current);
        this.calendarPicker.calendarFragment.setMode(1);
    }
}
