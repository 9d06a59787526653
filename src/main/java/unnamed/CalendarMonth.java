/*
 * Represents one calendar month as a Calendar set to day 1, plus values derived from it once at
 * construction: month, year, week length, day count and epoch millis. Instances come from a year
 * and month or from millis via CalendarFactory, and plusMonths returns a new instance. Only year
 * and month go through a Parcel. Equality and hashing use year and month alone, while ordering
 * compares the underlying calendars.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class CalendarMonth implements Comparable<CalendarMonth>, Parcelable {
    /**
     * Reads year then month, the same order writeToParcel writes them; changing the order on one
     * side only would swap the two values.
     */
    public static final Creator<CalendarMonth> CREATOR = new Creator<CalendarMonth>() {
        @Override
        public final CalendarMonth createFromParcel(Parcel parcel) {
            return CalendarMonth.ofYearMonth(parcel.readInt(), parcel.readInt());
        }

        @Override
        public final CalendarMonth[] newArray(int size) {
            return new CalendarMonth[size];
        }
    };
    public final Calendar firstOfMonth;
    public final int month;
    public final int year;
    public final int daysInWeek;
    public final int daysInMonth;
    public final long timeInMillis;
    public String displayName;

    /**
     * Sets the caller's calendar to day 1 of its month before copying it, so the argument is
     * changed as a side effect; the copy supplies every derived field.
     */
    public CalendarMonth(Calendar rawCalendar) {
        rawCalendar.set(5, 1);
        Calendar copy = CalendarFactory.copyOf(rawCalendar);
        this.firstOfMonth = copy;
        this.month = copy.get(2);
        this.year = this.firstOfMonth.get(1);
        this.daysInWeek = this.firstOfMonth.getMaximum(7);
        this.daysInMonth = this.firstOfMonth.getActualMaximum(5);
        this.timeInMillis = this.firstOfMonth.getTimeInMillis();
    }

    public static CalendarMonth ofYearMonth(int year, int month) {
        Calendar now = CalendarFactory.now();
        now.set(1, year);
        now.set(2, month);
        return new CalendarMonth(now);
    }

    public static CalendarMonth ofMillis(long millis) {
        Calendar now = CalendarFactory.now();
        now.setTimeInMillis(millis);
        return new CalendarMonth(now);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarMonth)) {
            return false;
        }
        CalendarMonth calendarMonth = (CalendarMonth) obj;
        if (this.month != calendarMonth.month || this.year != calendarMonth.year) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.month), Integer.valueOf(this.year)});
    }

    @Override
    public final int compareTo(CalendarMonth other) {
        return this.firstOfMonth.compareTo(other.firstOfMonth);
    }

    // Position of the first day of this month within the week.
    public final int firstDayOffset() {
        int i = this.firstOfMonth.get(7) - this.firstOfMonth.getFirstDayOfWeek();
        // Calendar.DAY_OF_WEEK runs from 1 to 7, so a negative difference wraps around: a month
        // starting on Sunday (1) with weeks starting Monday (2) gives 1 - 2 = -1, then -1 + 7 = 6.
        if (i < 0) {
            return i + this.daysInWeek;
        }
        return i;
    }

    public final CalendarMonth plusMonths(int months) {
        Calendar copyOf = CalendarFactory.copyOf(this.firstOfMonth);
        // Calendar.add carries into the year, so month 11 plus 1 becomes month 0 of the next year.
        copyOf.add(2, months);
        return new CalendarMonth(copyOf);
    }

    public final int monthsUntil(CalendarMonth calendarMonth) {
        if (this.firstOfMonth instanceof GregorianCalendar) {
            // Counts whole months from this month to the argument. For example, month 10 of one
            // year to month 1 of the next gives 1 * 12 + (1 - 10) = 3. An earlier argument gives a
            // negative count.
            return (calendarMonth.year - this.year) * 12 + (calendarMonth.month - this.month);
        }
        throw new IllegalArgumentException("Only Gregorian calendars are supported.");
    }

    public final String getDisplayName(Context context) {
        // The formatted name is computed on the first call and cached, so later calls ignore the
        // context they pass.
        if (this.displayName == null) {
            long timeInMillis = this.firstOfMonth.getTimeInMillis();
            this.displayName = DateUtils.formatDateTime(context, timeInMillis - (long) TimeZone.getDefault().getOffset(timeInMillis), 36);
        }
        return this.displayName;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.year);
        parcel.writeInt(this.month);
    }
}
