// Stand-in for GregorianLunarCalendarView of the GregorianLunarCalendar library (package cn.carbs.android.gregorianlunarcalendar,
// on NumberPickerView; JCenter-era, served by no registry): three wheels (year, month, day) showing a date in the Gregorian
// or the Chinese lunar calendar (android.icu's ChineseCalendar). Only the members the app's date picker calls (mThemeColorG,
// mNormalTextColor: the theme and normal colours; setConfigs(Calendar, boolean, boolean): show a date in a mode).
package cn.carbs.android.gregorianlunarcalendar.library.view;

import android.content.Context;
import android.graphics.Color;
import android.icu.util.ChineseCalendar;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public final class GregorianLunarCalendarView extends LinearLayout {
    /** Colour of the selected values (mThemeColorG in the Gregorian calendar, mThemeColorL in the lunar one), and of the others (mNormalTextColor). */
    public int mThemeColorG = Color.parseColor("#FF5B8DEF");
    public int mThemeColorL = Color.parseColor("#FFE0703A");
    public int mNormalTextColor = Color.parseColor("#FFB6B6B6");

    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private boolean gregorian = true;

    /** The shown date: chineseCalendar the Gregorian calendar of it. */
    public static final class CalendarData {
        public final Calendar chineseCalendar;

        CalendarData(Calendar calendar) {
            this.chineseCalendar = calendar;
        }
    }

    public GregorianLunarCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        year = addPicker(context);
        month = addPicker(context);
        day = addPicker(context);
        NumberPicker.OnValueChangeListener fit = (picker, oldValue, newValue) -> fitDays();
        year.setOnValueChangedListener(fit);
        month.setOnValueChangedListener(fit);
        setConfigs(Calendar.getInstance(), true, false);
    }

    private NumberPicker addPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    public void setThemeColor(int color) {
        mThemeColorG = color;
    }

    public void setNormalColor(int color) {
        mNormalTextColor = color;
    }

    public boolean isGregorian() {
        return gregorian;
    }

    /** Shows calendar's date in the Gregorian (true) or the lunar calendar; animate is not used. */
    public void setConfigs(Calendar calendar, boolean isGregorian, boolean animate) {
        gregorian = isGregorian;
        year.setMinValue(isGregorian ? 1901 : 4538);
        year.setMaxValue(isGregorian ? 2100 : 4737);
        month.setMinValue(1);
        month.setMaxValue(12);
        if (isGregorian) {
            year.setValue(calendar.get(Calendar.YEAR));
            month.setValue(calendar.get(Calendar.MONTH) + 1);
            fitDays();
            day.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            ChineseCalendar lunar = new ChineseCalendar(calendar.getTime());
            year.setValue(lunar.get(ChineseCalendar.EXTENDED_YEAR));
            month.setValue(lunar.get(ChineseCalendar.MONTH) + 1);
            fitDays();
            day.setValue(lunar.get(ChineseCalendar.DAY_OF_MONTH));
        }
    }

    private void fitDays() {
        int days;
        if (gregorian) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year.getValue(), month.getValue() - 1, 1);
            days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else {
            days = lunarFirst().getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
        }
        day.setMinValue(1);
        day.setMaxValue(days);
    }

    private ChineseCalendar lunarFirst() {
        ChineseCalendar lunar = new ChineseCalendar();
        lunar.clear();
        lunar.set(ChineseCalendar.EXTENDED_YEAR, year.getValue());
        lunar.set(ChineseCalendar.MONTH, month.getValue() - 1);
        lunar.set(ChineseCalendar.IS_LEAP_MONTH, 0);
        lunar.set(ChineseCalendar.DAY_OF_MONTH, 1);
        return lunar;
    }

    /** The shown date, as a Gregorian calendar at the start of its day. */
    public CalendarData getCalendarData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        if (gregorian) {
            calendar.set(year.getValue(), month.getValue() - 1, day.getValue());
        } else {
            ChineseCalendar lunar = lunarFirst();
            lunar.set(ChineseCalendar.DAY_OF_MONTH, day.getValue());
            Calendar converted = Calendar.getInstance();
            converted.setTimeInMillis(lunar.getTimeInMillis());
            calendar.set(converted.get(Calendar.YEAR), converted.get(Calendar.MONTH), converted.get(Calendar.DAY_OF_MONTH));
        }
        return new CalendarData(calendar);
    }
}
