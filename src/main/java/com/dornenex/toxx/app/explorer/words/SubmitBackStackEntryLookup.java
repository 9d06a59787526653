package com.dornenex.toxx.app.explorer.words;

import unnamed.BackStackEntry;
import unnamed.DelegatedProperty;
import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Lazy;

/**
 * Supplies the shared entry's ViewModelStore, so the view model outlives this fragment while that
 * entry stays on the stack.
 */
public final class SubmitBackStackEntryLookup extends Lambda implements Function0 {
    public final Lazy backStackEntry;

    public SubmitBackStackEntryLookup(Lazy backStackEntry, DelegatedProperty property) {
        super(0);
        this.backStackEntry = backStackEntry;
    }

    @Override
    public Object invoke() {
        // The first call resolves the lazy entry.
        BackStackEntry entry = (BackStackEntry) backStackEntry.getValue();
        Intrinsics.checkExpressionValueIsNotNull(entry, "backStackEntry");
        return entry.getViewModelStore();
    }
}
