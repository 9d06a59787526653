/*
 * Runs when the calendar reports a CalendarMonth and picks a date to select. The date goes to the
 * state's onDateSelect function and is stored in selectedDate. In week mode it is six days after
 * the first visible day, capped at the end of the current month. Otherwise it is the first day of
 * the reported month.
 */
package unnamed;

import java.time.LocalDate;
import java.time.YearMonth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.CalendarMonth;
import com.dornenex.toxx.app.list.databinding.ListItemMoodCalendarBinding;

public final class MonthChangeHandler extends Lambda implements Function1 {

    public final ListItemMoodCalendarBinding callbacks;
    public final CalendarState state;

    public MonthChangeHandler(CalendarState calendarState, ListItemMoodCalendarBinding calendarBinding) {
        super(1);
        this.state = calendarState;
        this.callbacks = calendarBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        CalendarMonth calendarMonth = (CalendarMonth) obj;
        Intrinsics.checkNotNullParameter(calendarMonth, "calendarMonth");
        CalendarState state2 = this.state;
        if (state2.isWeekMode) {
            // In week mode the calendarMonth argument is ignored and the visible day comes from
            // the calendar view.
            CalendarDay selectedRange = this.callbacks.calendarView.findFirstVisibleDay();
            LocalDate plusDays = null;
            if (selectedRange != null) {
                LocalDate start = selectedRange.date;
                if (start != null) {
                    // A first visible day on the 3rd gives the 9th, the last day of that seven-day
                    // row.
                    plusDays = start.plusDays(6L);
                }
            }
            // With no visible day, nothing is selected or stored.
            if (plusDays != null) {
                // The cap uses YearMonth.now(), the current month, not the month being shown.
                LocalDate atEndOfMonth = YearMonth.now().atEndOfMonth();
                Intrinsics.checkNotNull(atEndOfMonth);
                if (plusDays.isAfter(atEndOfMonth)) {
                    plusDays = atEndOfMonth;
                }
                // The callback runs before selectedDate is updated, so it still sees the previous
                // value in state.
                this.state.onDateSelect.invoke(plusDays);
                this.state.selectedDate = plusDays;
            }
        } else {
            LocalDate atDay = calendarMonth.yearMonth.atDay(1);
            Function1<LocalDate, Unit> onDateSelected = state2.onDateSelect;
            Intrinsics.checkNotNullExpressionValue(atDay, "date");
            onDateSelected.invoke(atDay);
            this.state.selectedDate = atDay;
        }
        return Unit.INSTANCE;
    }
}
