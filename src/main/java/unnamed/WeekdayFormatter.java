package unnamed;

import java.time.DayOfWeek;
import java.time.Month;
import java.time.format.TextStyle;
import java.util.Locale;

/** Day and month names in the device's language: the share card's weekday, the mood list's month. */
public final class WeekdayFormatter {
    private WeekdayFormatter() {
    }

    public static String format(DayOfWeek dayOfWeek) {
        return dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault());
    }

    public static String format(Month month) {
        return month.getDisplayName(TextStyle.FULL, Locale.getDefault());
    }
}
