/*
 * Holds the calendar switcher's views for code that already has them. The constructor takes every
 * view ready-made and looks nothing up.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dornenex.toxx.app.timer.edit.CalendarSwitcher;

/**
 * Binding of view_calendar_switcher (merged into CalendarSwitcher). getRoot returns the switcher passed first.
 */
public final class ViewCalendarSwitcherBinding implements ViewBinding {
    public final CalendarSwitcher rootView;
    public final FrameLayout layoutCalendarSwitcherIndicator;
    public final TextView textCalendarSwitcherChinese;
    public final TextView textCalendarSwitcherGregorian;
    public final View viewCalendarSwitcherBackground;

    /**
     * All five views are stored exactly as given, with no null checks, so the caller must pass the
     * views found inside the switcher.
     */
    public ViewCalendarSwitcherBinding(CalendarSwitcher rootView, FrameLayout layoutCalendarSwitcherIndicator,
            TextView textCalendarSwitcherChinese, TextView textCalendarSwitcherGregorian,
            View viewCalendarSwitcherBackground) {
        this.rootView = rootView;
        this.layoutCalendarSwitcherIndicator = layoutCalendarSwitcherIndicator;
        this.textCalendarSwitcherChinese = textCalendarSwitcherChinese;
        this.textCalendarSwitcherGregorian = textCalendarSwitcherGregorian;
        this.viewCalendarSwitcherBackground = viewCalendarSwitcherBackground;
    }

    /**
     * Narrows ViewBinding's View return type to CalendarSwitcher, so callers get the switcher
     * without a cast.
     */
    @Override
    public CalendarSwitcher getRoot() {
        return this.rootView;
    }
}
