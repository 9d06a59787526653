/*
 * Supplies the ViewModelStore of the lazily resolved back-stack entry, so the submit screen's view
 * model is kept by that entry rather than by this fragment. It can then be shared with other
 * screens that look up the same entry.
 */
package com.dornenex.toxx.app.explorer.words;

import androidx.navigation.NavBackStackEntry;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;


public final class SubmitBackStackEntryLookup extends Lambda implements Function0 {
    public final Lazy backStackEntry;

    public SubmitBackStackEntryLookup(Lazy backStackEntry, KProperty property) {
        super(0);
        this.backStackEntry = backStackEntry;
    }

    @Override
    public Object invoke() {
        NavBackStackEntry entry = (NavBackStackEntry) backStackEntry.getValue();
        Intrinsics.checkExpressionValueIsNotNull(entry, "backStackEntry");
        return entry.getViewModelStore();
    }
}
