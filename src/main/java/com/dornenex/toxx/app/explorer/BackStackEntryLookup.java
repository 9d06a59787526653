package com.dornenex.toxx.app.explorer;

import unnamed.BackStackEntry;
import unnamed.DelegatedProperty;
import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Lazy;

/**
 * Supplies the shared entry's ViewModelStore, so view models live as long as that entry rather
 * than this fragment.
 */
public final class BackStackEntryLookup extends Lambda implements Function0 {
    public final Lazy backStackEntry;
    public BackStackEntryLookup(Lazy backStackEntry, DelegatedProperty property) {
        super(0);
        this.backStackEntry = backStackEntry;
    }
    @Override
    public Object invoke() {
        // The first call resolves the lazy entry.
        BackStackEntry entry = (BackStackEntry)backStackEntry.getValue();
        Intrinsics.checkExpressionValueIsNotNull(entry, "backStackEntry");
        return entry.getViewModelStore();
    }
}
