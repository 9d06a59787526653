/*
 * Supplies the ViewModelStore of a navigation back-stack entry, which is resolved lazily on first
 * call. A view model created with this store is kept by that entry rather than by the calling
 * fragment, so screens that look up the same entry share it.
 */
package com.dornenex.toxx.app.explorer;

import androidx.navigation.NavBackStackEntry;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;


public final class BackStackEntryLookup extends Lambda implements Function0 {
    public final Lazy backStackEntry;
    public BackStackEntryLookup(Lazy backStackEntry, KProperty property) {
        super(0);
        this.backStackEntry = backStackEntry;
    }
    @Override
    public Object invoke() {
        NavBackStackEntry entry = (NavBackStackEntry)backStackEntry.getValue();
        Intrinsics.checkExpressionValueIsNotNull(entry, "backStackEntry");
        return entry.getViewModelStore();
    }
}
