// Stand-in for the GregorianLunarCalendar library's lunar calendar data (cn.carbs.android.gregorianlunarcalendar.library.data
// ChineseCalendar): a calendar built from a Gregorian one for the same moment. GregorianLunarCalendarView's stand-in shows
// any calendar's moment in the mode it is asked for, so this holds only the moment.
package cn.carbs.android.gregorianlunarcalendar.library.data;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class ChineseCalendar extends GregorianCalendar {
    public ChineseCalendar(Calendar calendar) {
        setTimeInMillis(calendar.getTimeInMillis());
    }
}
