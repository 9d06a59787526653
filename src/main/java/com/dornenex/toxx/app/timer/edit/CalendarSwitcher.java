/*
 * Builds a calendar-mode toggle view: the constructor inflates view_calendar_switcher into this
 * FrameLayout, looks up four required child views, wraps them in a binding, gives the background
 * view a rounded gray drawable and sends taps on the root to a ClickHandler2 built from this
 * switcher. The current mode and an optional Listener live in public fields that other code reads
 * and sets through the accessors below.
 */
package com.dornenex.toxx.app.timer.edit;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dornenex.toxx.R;

import unnamed.AppUtilsKt;
import unnamed.ClickHandler2;
import unnamed.ViewCalendarSwitcherBinding;

public final class CalendarSwitcher extends FrameLayout {

    /**
     * Mode value 0; currentMode starts equal to it because an int field is 0 until something
     * assigns it.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * Final, so it is assigned exactly once in the constructor; every path that fails to find a
     * child throws instead of leaving it unassigned.
     */
    public final ViewCalendarSwitcherBinding binding;

    public int currentMode;
    /**
     * Null until setListener is called, so getListener can return null.
     */
    public Listener listener;

    public CalendarSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflates with this view as parent and attaches the result, so the lookups below search
        // this switcher's own children.
        inflate(context, R.layout.view_calendar_switcher, this);
        // Holds the id being looked up so a missing view can be reported by name
        int missingId = R.id.layoutCalendarSwitcherIndicator;
        FrameLayout indicatorLayout = (FrameLayout) ViewBindings.findChildViewById(this, R.id.layoutCalendarSwitcherIndicator);
        // The lookups are nested so they stop at the first missing view, leaving missingId on that
        // one; the order is indicator, Chinese text, Gregorian text, background.
        if (indicatorLayout != null) {
            missingId = R.id.textCalendarSwitcherChinese;
            TextView chineseText = (TextView) ViewBindings.findChildViewById(this, R.id.textCalendarSwitcherChinese);
            if (chineseText != null) {
                missingId = R.id.textCalendarSwitcherGregorian;
                TextView gregorianText = (TextView) ViewBindings.findChildViewById(this, R.id.textCalendarSwitcherGregorian);
                if (gregorianText != null) {
                    missingId = R.id.viewCalendarSwitcherBackground;
                    View background = ViewBindings.findChildViewById(this, R.id.viewCalendarSwitcherBackground);
                    if (background != null) {
                        binding = new ViewCalendarSwitcherBinding(this, indicatorLayout, chineseText, gregorianText, background);

                        GradientDrawable indicatorBackgroundDrawable = new GradientDrawable();
                        // The indicator fill is a light gray. Its
                        // 17.5dp corner radius is converted for the display density, so at density
                        // 2.0 it becomes 35px.
                        indicatorBackgroundDrawable.setColor(ColorStateList.valueOf(Color.parseColor("#ECECEC")));
                        indicatorBackgroundDrawable.setCornerRadius(
                                AppUtilsKt.dpToPx(getContext(), 17.5F)
                        );
                        background.setBackground(indicatorBackgroundDrawable);

                        // A tap anywhere on the root goes to ClickHandler2 (kind 16), which
                        // is given this switcher.
                        binding.getRoot().setOnClickListener(new ClickHandler2(this));
                        // Returning here skips the throw below, which runs only when one of the
                        // four lookups returned null.
                        return;
                    }
                }
            }
        }
        // Turns the id into its full resource name, so the crash message names the missing layout
        // entry rather than a raw integer.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final int getCurrentMode() {
        return currentMode;
    }

    public final Listener getListener() {
        return listener;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Single-method callback that receives the mode as an int, so a lambda can implement it.
     */
    public interface Listener {
        void onModeChanged(int mode);
    }
}
