/*
 * Holds the views of the timer date sheet as final fields. The constructor sets each field once
 * from views the caller has already found. getRoot hands the root to ViewBinding users.
 */
package com.dornenex.toxx.app.timer.edit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;

import com.dornenex.toxx.app.timer.edit.CalendarSwitcher;

/** Binding of fragment_timer_date_picker (the timer screens' date sheet), in the order AppActions builds it. */
public final class FragmentTimerDatePickerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnTimerDatePickerComplete;
    public final Button btnTimerDatePickerToday;
    public final TextView textTimerDatePickerNow;
    public final GregorianLunarCalendarView calendarView;
    public final CalendarSwitcher calendarSwitcher;

    /**
     * No view lookup or null check happens here; each argument is stored as given, so a wrong or
     * null view only shows up when that field is used.
     */
    public FragmentTimerDatePickerBinding(ConstraintLayout root, Button btnTimerDatePickerComplete, Button btnTimerDatePickerToday,
            TextView textTimerDatePickerNow, GregorianLunarCalendarView calendarView, CalendarSwitcher calendarSwitcher) {
        this.root = root;
        this.btnTimerDatePickerComplete = btnTimerDatePickerComplete;
        this.btnTimerDatePickerToday = btnTimerDatePickerToday;
        this.textTimerDatePickerNow = textTimerDatePickerNow;
        this.calendarView = calendarView;
        this.calendarSwitcher = calendarSwitcher;
    }

    /**
     * Returns the root field itself, so getRoot and root always refer to the same
     * ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
