package com.dornenex.toxx.app.list.mood;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;

import com.dornenex.toxx.app.list.databinding.ViewMoodChangeYearMonthBinding;

import unnamed.DismissHandler;
import unnamed.PermissionHelper;

/**
 * Back-press callback that hides the year-month view, using the dismiss handler, container and
 * binding captured when it was built.
 */
public final class ChangeMoodYearMonth$show$1 extends OnBackPressedCallback {

    public final ViewGroup container;
    public final ViewMoodChangeYearMonthBinding binding$inlined;
    public final DismissHandler onDismiss$inlined;

    public ChangeMoodYearMonth$show$1(
            DismissHandler onDismiss,
            FrameLayout container,
            ViewMoodChangeYearMonthBinding binding
    ) {
        // The callback is enabled from creation, so it takes back presses as soon as it is
        // registered.
        super(true);
        this.onDismiss$inlined = onDismiss;
        this.container = container;
        this.binding$inlined = binding;
    }

    @Override
    public void handleOnBackPressed() {
        PermissionHelper.hideYearMonth(this.onDismiss$inlined, this.container, this.binding$inlined);
    }
}
