/*
 * Handles a back press by passing the captured dismiss reference, container and binding to
 * MonthSelector.close. super(true) makes the callback enabled from construction, so once it is
 * added to an OnBackPressedDispatcher it takes the back press instead of the default action.
 */
package com.dornenex.toxx.app.list.mood;

import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.internal.Ref;

import unnamed.MonthSelector;
import unnamed.MoodChangeYearMonthViewBinding;

public final class ChangeMoodYearMonth$show$1 extends OnBackPressedCallback {

    public final ViewGroup container;
    public final MoodChangeYearMonthViewBinding binding$inlined;
    /**
     * A Ref.ObjectRef is a mutable box, so the close call sees whatever value is stored in it when
     * back is pressed, not when this callback was built.
     */
    public final Ref.ObjectRef onDismiss$inlined;

    public ChangeMoodYearMonth$show$1(
            Ref.ObjectRef onDismiss,
            ViewGroup container,
            MoodChangeYearMonthViewBinding binding
    ) {
        super(true);
        this.onDismiss$inlined = onDismiss;
        this.container = container;
        this.binding$inlined = binding;
    }

    @Override
    public void handleOnBackPressed() {
        MonthSelector.close(this.onDismiss$inlined, this.container, this.binding$inlined);
    }
}
