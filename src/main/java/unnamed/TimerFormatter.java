/*
 * Turns a TimerEntity into display text: a date or date range, a headline chosen from dates, and
 * an elapsed or remaining span in one of four formats. formatTimer measures from midnight of the
 * target day to now, or to the end time once the timer has ended, or from now to the target while
 * the target lies ahead. It then splits that span and joins the pieces that formatUnit builds.
 * bindTimer writes the span into a TextView; for format 1 it reposts a runnable every second and
 * keeps it in a view tag, so that cancelUpdates can stop it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;
import android.widget.TextView;

import com.dornenex.toxx.R;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
public final class TimerFormatter {

    /**
     * With no end time, returns the target date and time from formatOffsetDateTime. Otherwise
     * returns both dates as yyyy-MM-dd in the default locale, joined as "yyyy-MM-dd  ~
     * yyyy-MM-dd".
     */
    public static final String formatDateRange(final Context context, final TimerEntity timerEntity) {
        Intrinsics.checkNotNullParameter(timerEntity, "timer");
        final OffsetDateTime endTime = timerEntity.endDateTime;
        if (endTime == null) {
            return formatOffsetDateTime(context, timerEntity.targetDateTime);
        }
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        final StringBuilder sb = new StringBuilder();
        sb.append(simpleDateFormat.format(new Date(timerEntity.targetDateTime.toInstant().toEpochMilli())));
        sb.append("  ~  ");
        sb.append(simpleDateFormat.format(new Date(endTime.toInstant().toEpochMilli())));
        return sb.toString();
    }

    public static final String formatOffsetDateTime(final Context context, final OffsetDateTime offsetDateTime) {
        Intrinsics.checkNotNullParameter(offsetDateTime, "offsetDateTime");
        return formatDateTimeMillis(context, offsetDateTime.toInstant().toEpochMilli());
    }

    public static final String formatTimer(final Context context, final TimerEntity timerEntity, final boolean withUnits) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(timerEntity, "timer");
        LocalDateTime now = LocalDateTime.now();
        int type = timerEntity.format;
        final OffsetDateTime endTime = timerEntity.endDateTime;
        // Once an end time exists and the timer reports ended, the span is frozen at the end
        // instant. Format 1 then drops to the days-only format 0, so the ticking seconds stop.
        if (endTime != null && timerEntity.isEnded()) {
            now = endTime.toLocalDateTime();
            if (type == 1) {
                type = 0;
            }
        }
        LocalDateTime atStartOfDay;
        // The span always starts at midnight of the target date, so the time of day stored in
        // targetDateTime plays no part here.
        final LocalDateTime localDateTime = (LocalDateTime)(atStartOfDay = timerEntity.targetDateTime.toLocalDate().atStartOfDay());
        if (localDateTime.isAfter(now)) {
            // the start lies ahead, so count from now up to the start
            LocalDateTime atStartOfDay2;
            // Format 1 counts from the current instant so that hours, minutes and seconds tick.
            // Other formats count from today's midnight so that whole days come out exact. This
            // check reads the entity's own format, not the adjusted type.
            if (timerEntity.format == 1) {
                atStartOfDay2 = now;
            }
            else {
                atStartOfDay2 = LocalDate.now().atStartOfDay();
            }
            Intrinsics.checkNotNullExpressionValue(atStartOfDay2, "now");
            atStartOfDay = atStartOfDay2;
            now = localDateTime;
        }
        else {
            Intrinsics.checkNotNullExpressionValue(now, "now");
        }
        // Each remainder uses the next larger unit's length as its modulus. Example: 90,061,000 ms
        // splits into 1 day, 1 hour, 1 minute and 1 second.
        final long between = ChronoUnit.MILLIS.between(atStartOfDay, now);
        final long days = between / 86400000L;
        final long hours = between % 86400000L / 3600000L;
        final long minutes = between % 3600000L / 60000L;
        final long seconds = between % 60000L / 1000L;
        String formatUnit;
        // Type 0 shows days only; type 1 shows days, hours, minutes and seconds; type 2 shows
        // months and days; type 3 shows years, months and days. Any other value throws
        // IllegalArgumentException.
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        throw new IllegalArgumentException();
                    }
                    // Calendar units are removed in sequence: whole years first, then whole months
                    // after adding those years, then days after adding both. Month lengths and
                    // leap days therefore follow the calendar rather than fixed millisecond
                    // counts.
                    final long between2 = ChronoUnit.YEARS.between(atStartOfDay, now);
                    final LocalDateTime localDateTime2 = atStartOfDay;
                    final long between3 = ChronoUnit.MONTHS.between(localDateTime2.plusYears(between2), now);
                    final long between4 = ChronoUnit.DAYS.between(localDateTime2.plusYears(between2).plusMonths(between3), now);
                    final StringBuilder sb = new StringBuilder();
                    // Mask 48 sets both bits, so hideZero and padded are both false. The number is
                    // printed with %d, and zeros still appear.
                    sb.append(formatUnit(withUnits, context, between2, R.plurals.year, false, false, 48));
                    sb.append(formatUnit(withUnits, context, between3, R.plurals.month, false, false, 48));
                    sb.append(formatUnit(withUnits, context, between4, R.plurals.day, false, false, 48));
                    formatUnit = sb.toString();
                }
                else {
                    final long between5 = ChronoUnit.MONTHS.between(atStartOfDay, now);
                    final long between6 = ChronoUnit.DAYS.between(atStartOfDay.plusMonths(between5), now);
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append(formatUnit(withUnits, context, between5, R.plurals.month, false, false, 48));
                    sb2.append(formatUnit(withUnits, context, between6, R.plurals.day, false, false, 48));
                    formatUnit = sb2.toString();
                }
            }
            else {
                final StringBuilder sb3 = new StringBuilder();
                // Mask 32 keeps hideZero true and ignores padded, so a zero day count disappears
                // when units are shown. Mask 16 forces hideZero false and keeps padded, so hours,
                // minutes and seconds get two digits, as in 05.
                sb3.append(formatUnit(withUnits, context, days, R.plurals.day, true, false, 32));
                sb3.append(formatUnit(withUnits, context, hours, R.plurals.hour, false, true, 16));
                sb3.append(formatUnit(withUnits, context, minutes, R.plurals.minute, false, true, 16));
                sb3.append(formatUnit(withUnits, context, seconds, R.plurals.second, false, true, 16));
                formatUnit = sb3.toString();
            }
        }
        else {
            formatUnit = formatUnit(withUnits, context, days, R.plurals.day, false, false, 48);
        }
        Intrinsics.checkNotNullExpressionValue(formatUnit, "StringBuilder().apply(builderAction).toString()");
        return formatUnit;
    }

    /**
     * Without units, returns only the number. With units, a zero value with hideZero set yields an
     * empty string. Otherwise the number is followed by the plural resource for the quantity,
     * which also receives the locale-formatted quantity as its argument. The quantity is value
     * cast to int, so counts beyond int range wrap.
     */
    public static String formatUnit(final boolean withUnits, final Context context, final long value, final int pluralsId, boolean hideZero, final boolean padded, final int defaults) {
        // bit 0x10 leaves hideZero at its default, bit 0x20 leaves padded at its default
        if ((defaults & 0x10) != 0) {
            hideZero = false;
        }
        String pattern;
        if ((defaults & 0x20) != 0 ? false : padded) {
            pattern = "%02d";
        }
        else {
            pattern = "%d";
        }
        String text;
        if (!withUnits) {
            text = String.format(pattern, value);
        }
        else if (hideZero && value == 0L) {
            text = "";
        }
        else {
            final String number = String.format(pattern, value);
            final Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            final int quantity = (int) value;
            final String quantityString = resources.getQuantityString(pluralsId, quantity, NumberFormat.getInstance().format(Integer.valueOf(quantity)));
            Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(id, qu\u2026tance().format(quantity))");
            text = Intrinsics.stringPlus(number, quantityString);
        }
        return text;
    }

    /**
     * Always cancels the view's previous runnable first, so a rebound view is never updated by two
     * loops at once.
     */
    public static final void bindTimer(final TextView textView, final TimerEntity timerEntity) {
        Intrinsics.checkNotNullParameter(timerEntity, "timer");
        cancelUpdates(textView);
        if (timerEntity.format == 1) {
            final class TickRunnable implements Runnable {
                @Override
                public void run() {
                    final Context context = textView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    textView.setText((CharSequence) formatTimerDefault(context, timerEntity, false, 2));
                    // The runnable reposts itself every 1000 ms. Removing it through the tag in
                    // cancelUpdates ends the loop.
                    textView.postDelayed(this, 1000L);
                }
            }
            final TickRunnable tickRunnable = new TickRunnable();
            textView.post((Runnable) tickRunnable);
            // Stored under runnable_update_time so that cancelUpdates finds it on the next bind.
            textView.setTag(R.id.runnable_update_time, tickRunnable);
        }
        else {
            final Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            textView.setText((CharSequence) formatTimerDefault(context, timerEntity, false, 2));
        }
    }

    /**
     * Bit 2 of defaults forces withUnits to true. Example: defaults 2 with withUnits false calls
     * formatTimer with true, which is how bindTimer always gets text with units.
     */
    public static String formatTimerDefault(final Context context, final TimerEntity timerEntity, final boolean withUnits, final int defaults) {
        return formatTimer(context, timerEntity, (defaults & 2) != 0 ? true : withUnits);
    }

    /**
     * Picks a headline template by comparing dates only, then fills it with the timer name. A
     * target after today uses remain, and a target of today uses today. A past target with no end
     * date, or with an end date after today, uses been. A past target whose end date is today or
     * earlier uses total.
     */
    public static final String formatTimerText(final Context context, final TimerEntity timerEntity) {
        Intrinsics.checkNotNullParameter(timerEntity, "timer");
        final LocalDate localDate = timerEntity.targetDateTime.toLocalDate();
        final OffsetDateTime endTime = timerEntity.endDateTime;
        LocalDate localDate2;
        if (endTime == null) {
            localDate2 = null;
        }
        else {
            localDate2 = endTime.toLocalDate();
        }
        final LocalDate now = LocalDate.now();
        String s;
        if (localDate.isAfter(now)) {
            s = context.getString(R.string.timer_text_remain_template, new Object[] { timerEntity.name });
        }
        else if (localDate.isEqual(now)) {
            s = context.getString(R.string.timer_text_today_template, new Object[] { timerEntity.name });
        }
        else if (localDate2 == null || localDate2.isAfter(now)) {
            s = context.getString(R.string.timer_text_been_template, new Object[] { timerEntity.name });
        }
        else {
            s = context.getString(R.string.timer_text_total_template, new Object[] { timerEntity.name });
        }
        Intrinsics.checkNotNullExpressionValue(s, "{\n            getString(\u2026te, timer.name)\n        }");
        return s;
    }

    /**
     * Appends the weekday abbreviation from pattern EEE, in the default locale, after the
     * DateUtils date text, separated by one space.
     */
    public static final String formatDateTimeMillis(final Context context, final long millis) {
        final String formatDateTime = DateUtils.formatDateTime(context, millis, 20);
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        final StringBuilder sb = new StringBuilder();
        sb.append(formatDateTime);
        sb.append(" ");
        sb.append(simpleDateFormat.format(millis));
        return sb.toString();
    }

    /**
     * A missing tag, or a tag that is not a Runnable, is ignored. The tag itself stays on the view
     * after the callbacks are removed.
     */
    public static final void cancelUpdates(final TextView textView) {
        final Object tag = textView.getTag(R.id.runnable_update_time);
        final Runnable runnable = tag instanceof Runnable ? (Runnable) tag : null;
        if (runnable != null) {
            textView.removeCallbacks(runnable);
        }
    }
}
