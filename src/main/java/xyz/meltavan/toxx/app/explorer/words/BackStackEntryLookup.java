/*
 * Supplies, when invoked, the navigation back stack entry for one destination id, looked up
 * through the owning fragment's nav controller; the submit fragment wraps it in a lazy so the
 * lookup runs once.
 */
package xyz.meltavan.toxx.app.explorer.words;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavBackStackEntry;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackStackEntryLookup extends Lambda implements Function0<NavBackStackEntry> {
    public final Fragment owner;
    public final int destinationId;

    @Override
    public NavBackStackEntry invoke() {
        return NavHostFragment.findNavController(owner).getBackStackEntry(destinationId);
    }

    public BackStackEntryLookup(Fragment fragment, int resId) {
        super(0);
        this.owner = fragment;
        this.destinationId = resId;
    }
}
